/*
 * Builds a two-button dialogue window: Talk plays BlaisVadim's six general lines one per click,
 * tracked by one flag per line, and Leave closes the window. The flags belong to each window, so a
 * new window restarts at the first line until the static allSpoken is set.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.BlaisVadim;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

/**
 * Dialogue window for BlaisVadim once the hero has been out in the village. Each Talk click plays the
 * next line, in a fixed order.
 */
public class WndBlaisVadimGeneralDialogue extends Window {


    private static final int WIDTH = 112;
    private static final int BTN_HEIGHT = 20;
    private static final int GAP = 2;


    private static final String TXT_TALK = "Talk";

    private static final String TXT_LEAVE = "Leave";

    /**
     * The else-if chain plays the first line whose flag is still false, so clicks one to six play
     * lines one to six.
     */
    private boolean spoken;
    private boolean spoken2;
    private boolean spoken3;
    private boolean spoken4;
    private boolean spoken5;
    private boolean spoken6;
    /**
     * Static: once every line is heard, Talk in any later window only closes it.
     */
    private static boolean allSpoken;

    public WndBlaisVadimGeneralDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // Runs on every click before a branch is chosen, even the click that only closes
                // the window.
                new Rumors().reset();
                if (allSpoken) {
                    hide();
                } else if (!spoken) {
                    BlaisVadim.BlaisVadimGeneralDialogue1();
                    spoken = true;
                } else if (!spoken2) {
                    BlaisVadim.BlaisVadimGeneralDialogue2();
                    spoken2 = true;
                } else if (!spoken3) {
                    BlaisVadim.BlaisVadimGeneralDialogue3();
                    spoken3 = true;
                } else if (!spoken4) {
                    BlaisVadim.BlaisVadimGeneralDialogue4();
                    spoken4 = true;
                } else if (!spoken5) {
                    BlaisVadim.BlaisVadimGeneralDialogue5();
                    spoken5 = true;
                } else if (!spoken6) {
                    BlaisVadim.BlaisVadimGeneralDialogue6();
                    spoken6 = true;
                    // Only the sixth line sets the static flag, so a window closed earlier loses
                    // its progress.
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
        // Leave sits below Talk's bottom edge, GAP pixels lower, at the same width.
        btnLeave.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        // The window's height ends at Leave's bottom edge.
        resize(WIDTH, (int) btnLeave.bottom());
    }
}
