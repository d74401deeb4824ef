/*
 * Runs an eight-line exchange with TommyTwoTorreeal from a Talk button and a Leave button. Each
 * Talk click plays the first of TommyTwoTorrealDialogue1 to 8 whose flag is still clear, then sets
 * that flag. The last line also sets the static allSpoken, after which Talk in this or any later
 * window only closes it. No Rumors reset is made before a click.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.TommyTwoTorreeal;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

/**
 * Dialogue window for TommyTwoTorreeal. Each Talk click plays the next line, in a fixed order.
 */
public class WndTommyDialogue extends Window {


    private static final int WIDTH = 112;
    private static final int BTN_HEIGHT = 20;
    private static final int GAP = 2;


    private static final String TXT_TALK = "Talk";


    private static final String TXT_LEAVE = "Leave";

    /**
     * These flags hold per-window progress, one flag per line in order, so a new window starts
     * back at Dialogue1 unless allSpoken is already set.
     */
    private boolean spoken;
    private boolean spoken2;
    private boolean spoken3;
    private boolean spoken4;
    private boolean spoken5;
    private boolean spoken6;
    private boolean spoken7;
    private boolean spoken8;
    /**
     * Static: once every line is heard, Talk in any later window only closes it.
     */
    private static boolean allSpoken;

    public WndTommyDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // This is tested first: in a window opened after the sequence ended, the very
                // first click closes it without playing any line.
                if (allSpoken) {
                    hide();
                } else if (!spoken) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue1();
                    spoken = true;
                } else if (!spoken2) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue2();
                    spoken2 = true;
                } else if (!spoken3) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue3();
                    spoken3 = true;
                } else if (!spoken4) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue4();
                    spoken4 = true;
                } else if (!spoken5) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue5();
                    spoken5 = true;
                } else if (!spoken6) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue6();
                    spoken6 = true;
                } else if (!spoken7) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue7();
                    spoken7 = true;
                } else if (!spoken8) {
                    TommyTwoTorreeal.TommyTwoTorrealDialogue8();
                    spoken8 = true;
                    // It is set in the same click as the eighth line, so a ninth click in this
                    // window closes it.
                    allSpoken = true;
                }
            }

        };
        // Talk sits at the top, and Leave is laid out from Talk's bottom edge, so moving Talk
        // moves Leave too.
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

        // Height: 20 + 2 + 20 = 42.
        resize(WIDTH, (int) btnLeave.bottom());
    }
}
