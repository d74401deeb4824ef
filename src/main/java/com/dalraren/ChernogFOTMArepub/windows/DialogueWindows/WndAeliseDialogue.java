/*
 * Shows AeliseSeeline's Talk/Leave window, where each Talk click plays the next of her eight lines
 * and Leave closes it. Per-window flags track progress. The static allSpoken outlives the window,
 * so after line eight, Talk in any later window only hides it until dialogueReset runs.
 */
package com.dalraren.ChernogFOTMArepub.windows.DialogueWindows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AeliseSeeline;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;

public class WndAeliseDialogue extends Window {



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
    private boolean spoken7;
    private boolean spoken8;
    private static boolean allSpoken;

    /**
     * Clears the instance flags and the shared allSpoken, so the next Talk starts again at line
     * one.
     */
    public void dialogueReset(){
        spoken = false;
        spoken2 = false;
        spoken3 = false;
        spoken4 = false;
        spoken5 = false;
        spoken6 = false;
        spoken7 = false;
        spoken8 = false;
        allSpoken = false;

    }

    public WndAeliseDialogue() {
        RedButton btnTalk = new RedButton(TXT_TALK) {
            @Override
            protected void onClick() {
                // At most one branch runs per click, and reaching a later branch already means
                // every earlier flag is set.
                if (allSpoken){
                    hide();
                }
                else if (!spoken) {
                    AeliseSeeline.AeliseDialogue1();
                    spoken = true;
                } else if (!spoken2) {
                    AeliseSeeline.AeliseDialogue2();
                    spoken2 = true;
                } else if (!spoken3 & spoken & spoken2) {
                    AeliseSeeline.AeliseDialogue3();
                    spoken3 = true;
                } else if (!spoken4 & spoken & spoken2 & spoken3){
                    AeliseSeeline.AeliseDialogue4();
                    spoken4 = true;
                } else if (!spoken5 & spoken & spoken2 & spoken3 & spoken4){
                    AeliseSeeline.AeliseDialogue5();
                    spoken5 = true;
                }else if (!spoken6 & spoken & spoken2 & spoken3 & spoken4 & spoken5 & AeliseSeeline.helping){
                    AeliseSeeline.AeliseDialogue6();
                    spoken6 = true;
                }else if ((!spoken6 & spoken & spoken2 & spoken3 & spoken4 & spoken5) & !AeliseSeeline.helping){
                    // the conversation cannot go on until she is helping
                }else if (!spoken7 & spoken & spoken2 & spoken3 & spoken4 & spoken5 & spoken6){
                    AeliseSeeline.AeliseDialogue7();
                    spoken7 = true;
                }else if ((!spoken8 & spoken & spoken2 & spoken3 & spoken4 & spoken5 & spoken6 & spoken7)){
                    AeliseSeeline.AeliseDialogue8();
                    spoken8 = true;
                    // Set with the last line, so the next click takes the hide branch above.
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
                // Unlike Talk, leaving spends Actor.TICK of hero time through spendAndNext.
                Dungeon.hero.spendAndNext(Actor.TICK);
            }
        };
        btnLeave.setRect(0, btnTalk.bottom() + GAP, WIDTH, BTN_HEIGHT);
        add(btnLeave);

        // Talk spans 0 to 20 and Leave spans 22 to 42, so the window is 112 by 42.
        resize(WIDTH, (int) btnLeave.bottom());
    }
}
