/*
 * Plays MayvessPropp's lines three to seven in turn from a Talk button, one per click, each after
 * a fresh Rumors reset; a Leave button only closes the window. Progress within the window lives in
 * five instance flags, so a window closed partway starts from the first line next time. The static
 * allSpoken, set with the last line, makes every later Talk click just close the window.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.MayvessPropp;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

/**
 * Dialogue window for MayvessPropp. Each Talk click plays the next line, in a fixed order.
 */
public class WndMayvessDialogue extends Window {


    private static final int WIDTH = 112;
    private static final int BTN_HEIGHT = 20;
    private static final int GAP = 2;


    private static final String TXT_TALK = "Talk";

    private static final String TXT_LEAVE = "Leave";

    /**
     * The spoken flag marks the first click, which plays MayvessProppDialogue3. The flags count
     * clicks, not the dialogue method numbers, so spoken5 goes with Dialogue7.
     */
    private boolean spoken;
    private boolean spoken2;
    private boolean spoken3;
    private boolean spoken4;
    private boolean spoken5;
    /**
     * Static: once every line is heard, Talk in any later window only closes it.
     */
    private static boolean allSpoken;

    public WndMayvessDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // A new Rumors is created and reset on every Talk click.
                new Rumors().reset();
                if (allSpoken) {
                    hide();
                } else if (!spoken) {
                    MayvessPropp.MayvessProppDialogue3();
                    spoken = true;
                } else if (!spoken2) {
                    MayvessPropp.MayvessProppDialogue4();
                    spoken2 = true;
                } else if (!spoken3) {
                    MayvessPropp.MayvessProppDialogue5();
                    spoken3 = true;
                } else if (!spoken4) {
                    MayvessPropp.MayvessProppDialogue6();
                    spoken4 = true;
                } else if (!spoken5) {
                    MayvessPropp.MayvessProppDialogue7();
                    spoken5 = true;
                    // Only this branch sets it; a sixth click then closes the window.
                    allSpoken = true;
                }
            }

        };
        btnTalk.setRect(0, 0, WIDTH, BTN_HEIGHT);
        add(btnTalk);

        RedButton btnLeave = new RedButton(TXT_LEAVE) {
            @Override
            protected void onClick() {
                hide();
            }
        };
        btnLeave.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        // The window height comes from the Leave button's bottom edge: 20 + 2 + 20 = 42.
        resize(WIDTH, (int) btnLeave.bottom());
    }
}
