/*
 * Talks with KrelminThatcher and opens his trade from one window of three stacked buttons. Talk
 * resets a new Rumors on each click, then plays the next of Dialogue2 to Dialogue7 in order. Six
 * instance flags track the position, and the static allSpoken, set with Dialogue7, turns later
 * Talk clicks into closing the window. Trade closes the window and then calls
 * KrelminThatcher.sell, while Leave only closes it.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KrelminThatcher;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

/**
 * Dialogue window for KrelminThatcher. Each Talk click plays the next line, in a fixed order; Trade opens
 * his store.
 */
public class WndThatcherDialogue extends Window {


    private static final int WIDTH = 112;
    private static final int BTN_HEIGHT = 20;
    private static final int GAP = 2;


    private static final String TXT_TALK = "Talk";

    private static final String TXT_TRADE = "Trade";

    private static final String TXT_LEAVE = "Leave";

    /**
     * There are six flags for six lines: spoken plays Dialogue2 and spoken6 plays Dialogue7.
     * Because they are instance fields, a window closed early replays from Dialogue2.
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

    public WndThatcherDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // A new Rumors is created and reset on every Talk click.
                new Rumors().reset();
                if (allSpoken) {
                    hide();
                } else if (!spoken) {
                    KrelminThatcher.KrelminThatcherDialogue2();
                    spoken = true;
                } else if (!spoken2) {
                    KrelminThatcher.KrelminThatcherDialogue3();
                    spoken2 = true;
                } else if (!spoken3) {
                    KrelminThatcher.KrelminThatcherDialogue4();
                    spoken3 = true;
                } else if (!spoken4) {
                    KrelminThatcher.KrelminThatcherDialogue5();
                    spoken4 = true;
                } else if (!spoken5) {
                    KrelminThatcher.KrelminThatcherDialogue6();
                    spoken5 = true;
                } else if (!spoken6) {
                    KrelminThatcher.KrelminThatcherDialogue7();
                    spoken6 = true;
                    allSpoken = true;
                }
            }

        };
        btnTalk.setRect(0, 0, WIDTH, BTN_HEIGHT);
        add(btnTalk);

        RedButton btnTrade = new RedButton(TXT_TRADE) {
            @Override
            protected void onClick() {
                // The dialogue window is hidden before sell is called, so sell runs with this
                // window already closed.
                hide();
                KrelminThatcher.sell();
            }
        };
        // Trade sits between Talk and Leave, at y = 20 + 2 = 22.
        btnTrade.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnTrade);

        RedButton btnLeave = new RedButton(TXT_LEAVE) {
            @Override
            protected void onClick() {
                hide();
            }
        };
        // Leave's top is Trade's bottom plus GAP, 42 + 2 = 44, which makes the window 44 + 20 = 64
        // tall.
        btnLeave.setRect(0, btnTrade.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        resize(WIDTH, (int) btnLeave.bottom());
    }
}
