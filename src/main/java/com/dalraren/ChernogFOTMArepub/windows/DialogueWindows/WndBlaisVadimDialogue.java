/*
 * Shows a Talk/Leave window for BlaisVadim whose Talk plays two lines over two clicks and then
 * only closes the window. Each click first calls Rumors reset. The first line also sets the public
 * static blaisSpoken, which records outside the window that he has spoken.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.BlaisVadim;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

public class WndBlaisVadimDialogue extends Window {


    private static final int WIDTH = 112;
    private static final int BTN_HEIGHT = 20;
    private static final int GAP = 2;


    private static final String TXT_TALK = "Talk";


    private static final String TXT_LEAVE = "Leave";

    private boolean spoken;
    private boolean spoken2;
    private boolean spoken3;
    private boolean spoken4;
    private boolean spoken5;
    private boolean spoken6;
    /**
     * Set on the first line and never cleared in this class.
     */
    public static boolean blaisSpoken = false;
    /**
     * Static: once both lines are heard, Talk in any later window of the run only closes it.
     */
    public static boolean allSpoken;

    public WndBlaisVadimDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // Once his first lines are spoken, he tells a rumour: one is drawn, as in his general window.
                new Rumors().reset();
                // Click one plays Dialogue1, and click two plays Dialogue2 and sets allSpoken. Any
                // later click, in this window or a new one, hides.
                if (allSpoken){
                    hide();
                }else if (!spoken) {
                    BlaisVadim.BlaisVadimDialogue1();
                    spoken = true;
                    blaisSpoken = true;
                } else if (!spoken2) {
                    BlaisVadim.BlaisVadimDialogue2();
                    spoken2 = true;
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
        // Leave sits 2 pixels below Talk, giving a 112 by 42 window.
        btnLeave.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        resize(WIDTH, (int) btnLeave.bottom());
    }
}
