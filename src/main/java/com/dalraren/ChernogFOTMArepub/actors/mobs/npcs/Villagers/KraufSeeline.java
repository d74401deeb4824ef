/*
 * Places an NPC on depth 1 and ties him to a chain of static dialogue windows, a scripted walk
 * away and a random quest roll. interact opens WndKraufDialogue, and the static
 * KraufSeelineDialogue methods each show one line through tell, which can lead on through tell2 to
 * tell9, with tell4 asking yes or no. Accepting sets the static exit and spoken flags. After that,
 * act spawns one RamKraufSeeline and walks him to cell 2021, where he is removed. Any damage or
 * buff makes him flee at once, which also destroys the level's FOR_SALE heaps.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.KraufSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndKraufDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class KraufSeeline extends NPC {
    //The boat guy.

    {
        name = TXT_NAME;
        spriteClass = KraufSprite.class;

        baseSpeed = 5f;

    }

    /**
     * Bundle keys for the saved flags; AGGRO keeps the one-time RamKraufSeeline spawn from
     * repeating after a reload.
     */
    private static final String HELPING = "helping";
    private static final String EXIT = "exit";
    private static final String AGGRO = "aggroSpawned";

    private boolean seenBefore;
    /**
     * These flags are static, so every KraufSeeline shares them, and the static dialogue methods
     * can read and set them without an instance.
     */
    public static boolean helping = false;
    /**
     * Set by tell9 on acceptance or at once by KraufSeelineDialogue8; act reads it every turn to
     * decide whether to start the walk to cell 2021.
     */
    public static boolean exit = false;
    /**
     * Chooses the branch in tell: once tell9 sets it, tell shows its line without the CONTINUE
     * label and answers index 0 with TXT_DIALOGUE14 instead of TXT_DIALOGUE3.
     */
    public static boolean spoken = false;

    private static final String TXT_WILLUHELP = "Will you help me?";
    private static final String TXT_NAME = "Krauf Seeline";

    //Variables for defining the dialogue scenes.

    private static final String TXT_DIALOGUE1 = "Blais says Zorya herself foretold your arrival. We know that you are CHERNOG THE FACELESS, mercenary of legend!";

    private static final String TXT_DIALOGUE2 = " Two days ago, pirates kidnapped my daughter AELISE. They demand " +
            "an immediate ransom of 10,000 gold coins and an indefinite tribute of fish, grain and women. If we fail to give them what " +
            "they ask, they will kill my daughter.";

    private static final String TXT_DIALOGUE3 = "Chernog, I beseech you: rescue my daughter. If you do " +
            "this for me, I will gladly pay you all the gold in our village and sail you anywhere you wish to go.";

    private static final String TXT_DIALOGUE4 = "Will you help us?";

    private static final String TXT_DIALOGUE5 = "Praise Zorya!";

    private static final String TXT_DIALOGUE6 = "The pirates are led by a lunatic that has come to be known as THE MAD " +
            "ADMIRAL. He and his band of rogues have three ships that raid the shipping bound for Brug from their " +
            " fortress on an island northwest of here.";

    private static final String TXT_DIALOGUE7 = "Recently, merchants have started to stay away from here to avoid " +
            "the pirates. We think the pirates are picking on us because things are going badly for them. They " +
            "mostly left us alone when they had ships to plunder.";

    private static final String TXT_DIALOGUE8 = "Not too much is known about the mad admiral. Rumours exist that he " +
            "used to be a royal navy admiral. Those same rumours say he commands 77 men.";

    private static final String TXT_DIALOGUE9 = "Chernog, I am in your debt. We shall sail to the pirate fortress " +
            "to rescue my daughter. I will sail you in my personal vessel, THE HARDY RAM. Meet me by the docks at " +
            "the south end of the village when you are ready to depart.";

    private static final String TXT_DIALOGUE10 = "But we're offering you every last gold coin we have!";

    private static final String TXT_DIALOGUE11 = "Blais, promised that you were fated to help us. I suppose that was too " +
            "much to hope for...";

    private static final String TXT_DIALOGUE12 = "Chernog, I have nothing more to say to you unless you want to help rescue my daughter.";

    private static final String TXT_DIALOGUE13 = "Have you changed your mind? Will you help me?";

    private static final String TXT_DIALOGUE14 = "Follow me to my ship.";

    private static final String TXT_ANSWERY = "YES";
    private static final String TXT_ANSWERN = "NO";
    private static final String TXT_ANSWER_END = "END";
    private static final String TXT_ANSWER_CONTINUE = "CONTINUE";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        // helping and exit are static, so restoring any KraufSeeline's bundle overwrites the
        // shared values for all of them.
        bundle.put(HELPING, helping);
        bundle.put(EXIT, exit);
        bundle.put(AGGRO, aggroSpawned);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        helping = bundle.getBoolean(HELPING);
        exit = bundle.getBoolean(EXIT);
        aggroSpawned = bundle.getBoolean(AGGRO);
    }

    @Override
    public void move(int step) {
        super.move(step);

    }

    /**
     * Asks Dungeon.findPath for the next cell toward target over Level.passable, also passing
     * Level.fieldOfView. Returns false when rooted or when findPath gives -1, which act treats as
     * a turn without a step.
     */
    @Override
    protected boolean getCloser(int target) {

        boolean moved = false;
        if (!rooted) {

            int step = Dungeon.findPath(this, pos, target,
                    Level.passable,
                    Level.fieldOfView);
            if (step != -1) {
                move(step);
                moved = true;
            }
        }

        return moved;
    }


    @Override
    protected boolean act() {

        // Once exit is set, each turn first makes sure the RamKraufSeeline exists, then steps
        // toward cell 2021; a successful step ends the turn with the sprite move and skips
        // everything below.
        if (exit == true) {

            spawnAggro();
            target = 2021;
            int oldPos = pos;
            if (target != -1 && getCloser( target )) {

                spend( 1 / speed() );
                return moveSprite( oldPos,  pos );

            } else {

                // No step was taken: one TICK is spent here. Unless he already stands on 2021 and
                // is removed, control falls through and spends another TICK at the end of act.
                target = 2021;
                spend( TICK );

                if(pos == 2021){
                    destroy();
                    sprite.killAndErase();
                    return true;
                }

            }


        }

        // Reached only on turns without a step; if the hero already stands on cell 2021, he
        // vanishes through flee, which also clears the FOR_SALE heaps.
        if(exit && Dungeon.hero.pos == 2021) {

            flee();

        }


        // Ordinary idle turn: throwItem, face the hero and wait one TICK.
        throwItem();
        sprite.turnTo( pos, Dungeon.hero.pos );
        spend(TICK);
        return true;
    }

    /**
     * super.damage is never called, so HP does not change; any hit only produces the yell and then
     * flee.
     */
    public void damage(int dmg, Object src) {
        yell("I'm calling in your tab, you piece of trash!");
        flee();
    }

    @Override
    public void add(Buff buff) {

        flee();

    }

    protected void flee() {
        // Every FOR_SALE heap on the current level bursts into ElmoParticle sparks and is
        // destroyed before the NPC removes himself and his sprite.
        for (Heap heap : Dungeon.level.heaps.values()) {
            if (heap.type == Heap.Type.FOR_SALE) {
                CellEmitter.get(heap.pos).burst(ElmoParticle.FACTORY, 4);
                heap.destroy();
            }
        }


        destroy();
        sprite.killAndErase();
        CellEmitter.get(pos).burst(ElmoParticle.FACTORY, 6);
    }
    @Override
    public boolean reset() {
        // Clears the three static flags and this instance's aggroSpawned, so the dialogue starts
        // over unspoken with no exit pending; it always returns true.
        spoken = false;
        helping = false;
        exit = false;
        aggroSpawned = false;
        return true;
    }


    @Override
    public String description() {
        return "This guy looks like a bad motherfucker.";
    }

    public static void spawn(Level level) {
        // Only depth 1 gets him: he is placed on cell 525, added to level.mobs, and
        // Actor.occupyCell marks that cell as taken.
        if (Dungeon.depth == 1) {
            final KraufSeeline npc = new KraufSeeline();
            do {
                npc.pos = 525;
            } while (npc.pos == -1);
            level.mobs.add( npc );
            Actor.occupyCell( npc );
        }

    }

    private boolean aggroSpawned = false;

    public void spawnAggro(){
        // Guard, kept with him in the save, so that repeated exit turns add only one
        // RamKraufSeeline, at cell 2022.
        if(!aggroSpawned){
            RamKraufSeeline ramKraufSeeline = new RamKraufSeeline();
            ramKraufSeeline.pos = 2022;
            GameScene.add(ramKraufSeeline);
            aggroSpawned = true;

        }
    }


    public void talk() {

        GameScene.show(new WndKraufDialogue());
    }

    //If the player interacts with the NPC, it begins dialogue and triggers the narration scene for the Krauf Seeline
    //npc.
    @Override
    public void interact() {


        // Faces the hero before talk opens the dialogue window.
        sprite.turnTo(pos, Dungeon.hero.pos);

        talk();
    }
    /**
     * Static entry points that each show one line through tell, so they run the spoken check and
     * the chain that follows it.
     */
    public static void KraufSeelineDialogue1(){
        tell(TXT_DIALOGUE1);

    }

    public static void KraufSeelineDialogue2(){
        tell(TXT_DIALOGUE2);

    }
    public static void KraufSeelineDialogue3(){
        tell(TXT_DIALOGUE3);

    }

    /**
     * The number in the method name does not match the constant shown: KraufSeelineDialogue6 shows
     * TXT_DIALOGUE7, 7 shows 8 and 8 shows 9.
     */
    public static void KraufSeelineDialogue6(){
        tell(TXT_DIALOGUE7);

    }

    public static void KraufSeelineDialogue7(){
        tell(TXT_DIALOGUE8);

    }

    public static void KraufSeelineDialogue8(){
        tell(TXT_DIALOGUE9);
        // Sets exit as soon as the line is shown, so the next act call spawns the RamKraufSeeline
        // and starts the walk to cell 2021 whatever the hero then picks.
        exit = true;

    }

    public static void KraufSeelineDialogue14(){
        tell(TXT_DIALOGUE14);

    }




    private static void tell(String format, Object... args) {

        // The first window shows the line passed. Before spoken is set, it goes on into the chain;
        // after it is set, the line stands alone.
        if(!spoken)
            GameScene.show(new WndDialogue(TXT_NAME, Utils.format(format, args), TXT_ANSWER_CONTINUE) {
                @Override
                protected void onSelect(int index) {
                    // Index 1 carries on with tell2 (TXT_DIALOGUE2); index 0 closes on a
                    // TXT_DIALOGUE3 window marked END.
                    if (index == 1) {

                        tell2();

                    } else if (index == 0) {

                        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE3, TXT_ANSWER_END));


                    }
                }
            });
        else if(spoken){

            GameScene.show(new WndDialogue(TXT_NAME, Utils.format(format, args)) {
                @Override
                protected void onSelect(int index) {
                    if (index == 1) {

                        tell2();

                    } else if (index == 0) {

                        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE14, TXT_ANSWER_END));

                    }
                }
            });


        }
    }

    /**
     * Each step from tell2 to tell8 shows one line with CONTINUE: index 1 calls the next step, and
     * index 0 ends on a TXT_DIALOGUE5 window.
     */
    private static void tell2() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE2, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell3();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell3() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE3, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell4();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell4() {
        GameScene.show(new WndOptions(TXT_NAME, TXT_DIALOGUE4, TXT_ANSWERY, TXT_ANSWERN) {
            @Override
            protected void onSelect(int index) {
                // Index 0 is the first option, YES, and leads into tell5; index 1, NO, resumes the
                // hero and moves on to the refusal lines in tellno.
                if (index == 0) {

                    tell5();

                } else if (index == 1) {
                    Dungeon.hero.resume();

                   tellno();

                }
            }
        });
    }
    private static void tell5() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell6();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell6() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE6, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell7();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell7() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE7, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell8();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell8() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE8, TXT_ANSWER_CONTINUE) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {

                    tell9();

                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tell9() {
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE9, TXT_ANSWER_END) {
            @Override
            protected void onSelect(int index) {
                // Only this choice sets exit and spoken; from the next act call he spawns the
                // RamKraufSeeline and walks toward cell 2021.
                if (index == 1) {
                    exit = true;
                    spoken = true;



                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));

                }
            }
        });
    }

    private static void tellno() {
        // Either index shows the same TXT_DIALOGUE12 closing window, and no flag changes on
        // refusal.
        GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE11, TXT_ANSWER_END) {
            @Override
            protected void onSelect(int index) {
                if (index == 1) {
                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE12, TXT_ANSWER_END));



                } else if (index == 0) {

                    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE12, TXT_ANSWER_END));

                }
            }
        });
    }

    public static void quests(){
        // A QuestGenerator instance is needed for monster() and monsterSlain(), while mystery()
        // and fetch() are called statically; QuestGenerator.monsterQuest decides which of the
        // three branches runs.
        QuestGenerator questGenerator = new QuestGenerator();

        if(!QuestGenerator.monsterQuest.questAssigned){ //If you have not yet been assigned a quest

            // Only the monster case sets questAssigned here; the other cases log a line and call
            // their generator, and cases 3 and 4 do the same thing.
            switch(Random.Int(1, 4)){ //Create a new random quest for that NPC.
                case 0:
                    GLog.w("Just be yourself.");
                    break;
                case 1:
                    GLog.w("Solve this mystery.");
                    QuestGenerator.mystery();
                    break;
                case 2:
                    GLog.w("Kill this monster.");
                    questGenerator.monster();
                    QuestGenerator.monsterQuest.questAssigned = true;
                    break;
                case 3:
                    GLog.w("Go get me this thing.");
                    QuestGenerator.fetch();
                    break;
                case 4:
                    GLog.w("Go get me this thing.");
                    QuestGenerator.fetch();
                    break;
            }
        }else if(QuestGenerator.monsterQuest.questCompleted){
            GLog.p("Congratulations! I knew I could count on you.");
            questGenerator.monsterSlain();
        }else{
            //The quest is assigned but not yet completed.
            GLog.i("How is that quest going?");
        }

    }
}
