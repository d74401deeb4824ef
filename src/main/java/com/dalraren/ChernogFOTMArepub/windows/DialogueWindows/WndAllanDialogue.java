/*
 * Shows a Talk/Leave window for CornelisuAllan. Each Talk click first calls Rumors reset and then
 * plays the next of his lines in order. Progress is tracked by per-window flags and a static
 * allSpoken, which is set on the fifth click.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllan;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

public class WndAllanDialogue extends Window {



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


    private static boolean allSpoken;

    public WndAllanDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                new Rumors().reset();
                if (allSpoken) {
                    CornelisuAllan.CornelisuAllanDialogue7();
                }
                // The first and second clicks play Dialogue3, the third plays Dialogue4, the
                // fourth Dialogue5 and the fifth Dialogue6. After that, no branch in this chain
                // matches within the same window.
                if (!spoken) {
                    CornelisuAllan.CornelisuAllanDialogue3();
                    spoken = true;
                }else if (!spoken2 & spoken) {
                    CornelisuAllan.CornelisuAllanDialogue3();
                    spoken2 = true;
                } else if (!spoken3 & spoken & spoken2) {
                    CornelisuAllan.CornelisuAllanDialogue4();
                    spoken3 = true;

                } else if (!spoken4 & spoken & spoken2 & spoken3) {
                    CornelisuAllan.CornelisuAllanDialogue5();
                    spoken4 = true;

                } else if ((!spoken5 & spoken & spoken2 & spoken3 & spoken4)){
                    CornelisuAllan.CornelisuAllanDialogue6();
                    spoken5 = true;
                    allSpoken = true;

                }
            }

        };
        // Talk starts at y=2, so it ends at 22, Leave spans 24 to 44, and the window is 112 by 44.
        btnTalk.setRect(0, 2, WIDTH, BTN_HEIGHT);
        add(btnTalk);

        RedButton btnLeave = new RedButton(TXT_LEAVE) {
            @Override
            protected void onClick() {
                // Leaving here only hides the window; no hero time is spent.
                hide();
            }
        };
        btnLeave.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        resize(WIDTH, (int) btnLeave.bottom());
    }
}
