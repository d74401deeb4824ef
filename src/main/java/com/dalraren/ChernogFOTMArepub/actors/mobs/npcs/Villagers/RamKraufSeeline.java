/*
 * Places a ship-captain NPC at a fixed cell on certain dungeon depths. When the hero interacts, it
 * opens a choice window chosen by the current depth. The window either leaves the hero on the
 * level or sends them through an interlevel scene to another destination. Each turn the NPC faces
 * the hero and sometimes sings the next line of a sea shanty, tracked by a static counter shared
 * by every instance. Being damaged or given any buff makes it flee: it burns away for-sale heaps,
 * removes itself with a particle burst and then runs an overridable hook.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.rings.MatteoRing;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.Sword;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.SouthInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.UpDownInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.KraufSprite;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

/**
 * Overrides damage and add, so neither hurts it nor attaches a buff; either one ends its presence
 * on the level through flee instead.
 */
public class RamKraufSeeline extends NPC {

    private static final String TXT_INTRO = "'S a fine day for sailing.";

//TXT used for Island 1 Interaction
    private static final String TXT_NAME = "Krauf Seeline";
    /**
     * The general departure prompt, used as the window text at depths 1, 5, 9, 14, 17, 19 to 22
     * and 107, each time with YES and NO buttons.
     */
    private static final String TXT_DIALOGUE1 = "Shall we depart?";
    private static final String TXT_DIALOGUE2 = "I just hope the HARDY RAM holds together...";
    private static final String TXT_DIALOGUE3 = "As you wish, master Chernog. I will wait here.";
    private static final String TXT_DIALOGUE4 = "Will you help us?";
    private static final String TXT_DIALOGUE5 = "Praise Zorya!";
    private static final String TXT_DIALOGUE6 = "The pirates are led by a lunatic that has come to be known as THE MAD ADMIRAL. " +
            "He and his band of rogues have three ships that raid the shipping bound for Brug from their  fortress on an island northwest of here.";
    private static final String TXT_DIALOGUE7 = "Recently, merchants have started to stay away from here to avoid the pirates. We think the pirates are picking on us because things are going badly for them. They mostly left us alone when things were going well for them.";
    private static final String TXT_DIALOGUE8 = "Not too much is known about the mad admiral. Rumours exist that he used to be a royal navy admiral. Those same rumours say he commands 77 men.";
    private static final String TXT_DIALOGUE9 = "Chernog, I am in your debt. We shall sail to the pirate fortress to rescue my daughter. I will sail you in my personal vessel, THE HARDY RAM. " +
            "Meet me by the docks at the north end of the village when you are ready to depart.";
    private static final String TXT_DIALOGUE10 = "But we're offering you every last gold coin we have!";
    private static final String TXT_DIALOGUE11 = "Blais, you promised that this mercenary was fated to help us!";
    private static final String TXT_DIALOGUE12 = "Chernog, I have nothing more to say to you unless you want to help rescue my daughter.";
    private static final String TXT_DIALOGUE13 = "Have you changed your mind? Will you help me?";
    private static final String TXT_DIALOGUE14 = "Speak to the Priest.";

//TXT used for Island 2 Interaction
    private static final String TXT_DIALOGUE15 = "That island is cursed. I will NOT sail the Ram there. We must go and rescue Aelise.";
    /**
     * Shown at depth 26 after a camera shake; that window has a single button that returns the
     * hero to WORLD_MAP4.
     */
    private static final String TXT_DIALOGUE16 = "Their cannons are firing on us! Getting any closer to the island would be nothing short of suicide... " +
    "\nWe must return to Seahazel- Blais Vadim feared that the pirate fortress might prove unapproachable. He knows how to retrieve a powerful idol once held by my ancestors, " +
    "guarded by the sea ogre YIM OF FROTH. Its power will surely grant us access to the fortress. \n We must flee before the Hardy Ram is destroyed. ";
    /**
     * Used as the prompt text at depth 4, and as the reply passed to tell when the hero declines
     * at most other depths.
     */
    private static final String TXT_DIALOGUE17 = "Please do not tarry. We cannot afford to have the pirates capture us as well.";
    /**
     * Shown at depth 2 with LEAVE FOR NOW and STAY HERE buttons; TXT_DIALOGUE19 is the reply for
     * staying.
     */
    private static final String TXT_DIALOGUE18 = "Amazing! The Idol summoned the kraken to destroy the walls of the fortress!  The pirates are scattered, and Aelise waits within! You must hurry!";
    private static final String TXT_DIALOGUE19 = "We must not leave now! We're so close to rescuing Aelise!";

//TXT used for Island 4 Interaction
    private static final String TXT_DIALOGUE_GYPSY = "I knew you would make it out, Master Chernog! I had to hide the Hardy Ram, " +
    "but I knew you'd make it back. Shall we depart and rescue Aelise?";

//Txt used for Island 2 Interaction
    private static final String TXT_SOMETHING_WRONG = "Master Chernog, something is wrong. The Hardy Ram won't respond." +
            " The tiller is stuck and I cannot untie any of my own ropes- unthinkable!" +
            "\n\nMy bones tell me there is something evil in that hut up there and it is to blame." +
            "\n\nWe will not be able to leave until its foulness is dispelled.";
    /**
     * Shown at depth 16 only once the hero carries a MatteoRing; without the ring,
     * TXT_SOMETHING_WRONG appears and no travel is offered.
     */
    private static final String TXT_DIALOGUE1S = "I don't know what happened up there, but the Hardy Ram is working again! Shall we depart?";

//Txt used for Island 1 Shipwreck Interaction
    private static final String TXT_SHIPWRECK = "Looks like the poor souls ran aground...\n\nShall we depart? ";
    /**
     * Shown at depths 80, 81 and 82 with only an END button, so this NPC offers no travel on those
     * depths.
     */
    private static final String TXT_BIG_BIRD = "I am going to let you deal with this. \n\nMaybe swimming to that sand bar will help? This beast is extremely fast...";


//TXT used for Verlicka Interaction
    private static final String TXT_GET_YE_SWORD =  "I believe in your fighting skill, master Chernog...but if there's" +
            " fighting to be done, perhaps you should gather some equipment first." +
            " Krelmin Thatcher runs a store of sorts in the southeastern hut. Perhaps you" +
            " should look there? ";

//TXT for Interaction Menus
    private static final String TXT_ANSWERO = "OTAY!";
    /**
     * Button labels; their order in a WndOptions constructor sets the index passed to onSelect,
     * with the first label giving 0 and the second giving 1.
     */
    private static final String TXT_ANSWERY = "YES";
    private static final String TXT_ANSWERF = "FINE";
    private static final String TXT_ANSWERN = "NO";
    private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
    private static final String TXT_ANSWER_END = "END";
    private static final String TXT_ANSWERLEAVE = "LEAVE FOR NOW";
    private static final String TXT_ANSWERSTAY = "STAY HERE";
    private static final String TXT_WILLUHELP = "Will you help me?";

    /**
     * Static, so one song position is shared by every instance in the running process. It survives
     * from one level to the next rather than restarting for each new NPC. Only values 1 to 9
     * produce a line; songStanzas resets any other value to 0.
     */
    public static int stanza = 0;

    {
        // Runs before any constructor body, so every instance, including those made in spawn, gets
        // this display name and sprite class.
        name = TXT_NAME;
        spriteClass = KraufSprite.class;
    }

    @Override
    public void move(int step) {
        super.move(step);
    }

    @Override
    protected boolean getCloser(int target) {
        // A rooted NPC reports that it could not get closer, without trying to find a path.
        if (rooted) {
            return false;
        }
        // Searches only cells that are both passable and currently in view. The result is the next
        // cell to step into, or -1 when no such route reaches the target.
        int step = Dungeon.findPath(this, pos, target,
                Level.passable,
                Level.fieldOfView);
        if (step != -1) {
            move(step);
            return true;
        } else {
            return false;
        }
    }

    private boolean seenBefore = false;

    /**
     * Rolls Random.Int over 1 to 20; act compares the roll with 2, so only one value in that range
     * lets the NPC sing on a given turn.
     */
    private int songRoll() {
        return Random.Int(1, 20);
    }

    /**
     * Maps the current stanza number to one line of the shanty and starts a speck emitter on the
     * sprite for each real line. Traced from 0: 0 gives empty text, then act raises it to 1; 1 and
     * 2 give the first two lines; 3 is rewritten to 4 and gives "Blow high, blow low"; after that,
     * 5 to 9 give the rest in order.
     */
    public String songStanzas () {
        String Text = "";
        switch (stanza) {
            case 1: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "There were two lofty ships";
                    break;
            case 2: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "From old Brugland came";
                    break;
            // The counter jumps to 4 and falls through into case 4, so stanza 3 sings case 4's
            // line. act's increment then moves straight to 5, and case 3 never has text of its
            // own.
            case 3: stanza = 4; // the fourth line follows the second
            case 4: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "Blow high, blow low";
                    break;
            case 5: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "And so sail we";
                    break;
            case 6: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "One was the Prince of Luther";
                    break;
            case 7: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "The other Prince Varang";
                    break;
            case 8: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "All a-cruisin' down the spires";
                    break;
            case 9: sprite.centerEmitter().start( Speck.factory( 9 ), 0.3f, 5 );
                    Text = "Of High Sebanye";
                    break;
            default: stanza = 0;
                    Text = "";
                    break;

        }

        return Text;
    }

    @Override
    protected boolean act() {
        songRoll();
        // The text is taken before the increment, so songStanzas reads the current number. Because
        // songStanzas can rewrite stanza first (3 to 4, or out of range to 0), the increment
        // applies to the rewritten value.
        if (songRoll() == 2) {
            sprite.showStatus(0xFFFF, songStanzas());
            stanza++;
        }
        throwItem();
        // Turns the sprite toward the hero's cell every turn whether or not a line was sung; this
        // needs Dungeon.hero to be set.
        sprite.turnTo(pos, Dungeon.hero.pos);
        // Spends one TICK so the scheduler moves this actor's next turn forward; returning true
        // marks the turn as finished.
        spend( TICK );
        return true;
    }

    @Override
    public void damage( int dmg, Object src ) {
        yell("I'm calling in your tab, you piece of trash!");
        flee();
    }

    @Override
    public void add( Buff buff ) {
        flee();
    }

    /**
     * Order matters here. The level's for-sale heaps burn first, then the actor and its sprite are
     * removed, then a burst plays at the NPC's last cell, and the spawnAggro hook runs last.
     */
    protected void flee() {
        // Checks every heap on the current level, not just those near the NPC; heaps of any other
        // type are left in place.
        for ( Heap heap: Dungeon.level.heaps.values() ) {
            if (heap.type == Heap.Type.FOR_SALE) {
                CellEmitter.get( heap.pos ).burst( ElmoParticle.FACTORY, 4 );
                heap.destroy();
            }
        }

        // destroy takes the actor out of play while the sprite is erased separately on the next
        // line. pos still holds the last cell, so the following burst appears where the NPC stood.
        destroy();
        sprite.killAndErase();
        CellEmitter.get( pos ).burst( ElmoParticle.FACTORY, 6 );

        spawnAggro();
    }

    /**
     * Public hook called at the end of flee; its body here is empty, so a subclass can override it
     * to act after the NPC has gone.
     */
    public void spawnAggro() {

    }

    @Override
    public boolean reset() {
        return true;
    }

    @Override
    public String description() {
        return "This guy looks like a bad motherfucker.";
    }

    /**
     * Called with the level being built and reads Dungeon.depth to pick a fixed cell. The checks
     * are separate ifs, but the depths differ, so at most one matches and at most one NPC is
     * added. Depths not listed, such as 3, get no NPC at all.
     */
    public static void spawn( Level l ) {
        //spawn on the first floor
        if (Dungeon.depth == 1) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                // The assigned constant is never -1, so the do-while body runs exactly once and
                // the NPC always lands on this cell.
                npc.pos = 2022; //the position that is being used
            } while (npc.pos == -1);
            // The NPC is added to the level's mob list and then registered with Actor.occupyCell,
            // so its cell counts as occupied from the start.
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 2) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 2328;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 4) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 778;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        // Depths 5, 9 and 107 all use cell 1026.
        if (Dungeon.depth == 5) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1026;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 9) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1026;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        // Depths 14, 15 and 16 share cell 1617. Depths 17 and 19 to 22 share 1764, and depths 18,
        // 26 and 80 to 82 share 1022.
        if (Dungeon.depth == 14) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1617;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 15) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1617;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 16) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1617;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 17) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1764;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 18) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1022;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 19) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1764;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 20) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1764;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 21) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1764;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 22) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1764;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 26) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1022;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 27) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1125;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 28) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 403;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        // Depth 78 uses its own cell, 1172; its interact branch offers the shipwreck exit.
        if (Dungeon.depth == 78) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1172;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 80) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1022;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 81) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1022;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 82) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1022;
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
        if (Dungeon.depth == 107) {
            RamKraufSeeline npc = new RamKraufSeeline();
            do {
                npc.pos = 1026; //the position that is being used
            } while (npc.pos == -1);
            l.mobs.add(npc);
            Actor.occupyCell(npc);
        }
    }

    public void talk() {
    }

    /**
     * Tests depth in a single if/else chain, so only the first matching branch runs, and each
     * branch opens one WndOptions titled TXT_NAME. Every button handler calls
     * Dungeon.hero.resume() first so the hero can act again. To travel, the handler writes the
     * target scene's static mode and then calls Game.switchScene with that scene class.
     */
    @Override
    public void interact() {
        Dungeon.hero.belongings.getItem(Sword.class);

        //if you do not have the weapon
        if (Dungeon.depth == 1 && Dungeon.hero.belongings.getItem(Sword.class) == null) {
            // The advice window has only the OTAY button, so the hero simply resumes and stays on
            // the level.
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_GET_YE_SWORD,
                            TXT_ANSWERO) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                            }
                            }
                    });
        } else if (Dungeon.depth == 1 && Dungeon.hero.belongings.getItem(Sword.class) != null) {
            //warp
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE1,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                // The mode is assigned before switchScene because switchScene
                                // receives only a class. The static field is how WORLD_MAP reaches
                                // the interlevel scene.
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE3);
                            }

                        }
                    });
            }
            else if (Dungeon.depth == 2) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE18,
                            TXT_ANSWERLEAVE, TXT_ANSWERSTAY) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                // At depth 2, LEAVE FOR NOW (index 0) goes to WORLD_MAP4, and STAY
                                // HERE keeps the hero on the level with a reply.
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP4;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE19);
                            }
                        }
                    });
        } else if (Dungeon.depth == 4) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE17,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect (int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                // At depth 4, agreeing goes to WORLD_MAP2, the same destination
                                // depth 28 uses.
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP2;
                                Game.switchScene(GameInterlevelScene.class);
                            }
                            else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE17);
                            }
                        }
                    });
            } else if (Dungeon.depth == 9) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE1,
                                TXT_ANSWERY, TXT_ANSWERN) {
                            @Override
                            protected void onSelect (int index) {
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    // Depth 9 uses UpDownInterlevelScene, which has its own mode
                                    // enum, instead of GameInterlevelScene; declining only resumes
                                    // the hero.
                                    UpDownInterlevelScene.mode = UpDownInterlevelScene.Mode.EXIT_LIGHTNINGISLAND;
                                    Game.switchScene(UpDownInterlevelScene.class);
                                }
                                else if (index == 1) {
                                    Dungeon.hero.resume();
                                }
                            }
                        });
            } else if (Dungeon.depth == 5) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE1,
                                TXT_ANSWERY, TXT_ANSWERN) {
                            @Override
                            protected void onSelect (int index) {
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    // At depth 5, agreeing goes to WORLD_MAP5.
                                    GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP5;
                                    Game.switchScene(GameInterlevelScene.class);
                                }
                                else if (index == 1) {
                                    Dungeon.hero.resume();
                                    tell(TXT_DIALOGUE17);
                                }
                            }
                        });
            } else if (Dungeon.depth == 14) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE1,
                                TXT_ANSWERY, TXT_ANSWERN) {
                            @Override
                            protected void onSelect (int index) {
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    // At depth 14, agreeing goes to WORLD_MAP6, the same target
                                    // depth 16 uses once the ring is held.
                                    GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP6;
                                    Game.switchScene(GameInterlevelScene.class);
                                }
                                else if (index == 1) {
                                    Dungeon.hero.resume();
                                    tell(TXT_DIALOGUE17);
                                }
                            }
                        });
            } else if (Dungeon.depth == 16 && Dungeon.hero.belongings.getItem(MatteoRing.class) == null) {
                    // Without a MatteoRing the window has only END, so at depth 16 this NPC offers
                    // no way off the level until the ring is carried.
                    GameScene.show(
                            new WndOptions(TXT_NAME,
                                    TXT_SOMETHING_WRONG,
                                    TXT_ANSWER_END) {
                                @Override
                                protected void onSelect(int index) {
                                    if (index == 0) {
                                        Dungeon.hero.resume();
                                    } else if (index == 1) {
                                        Dungeon.hero.resume();
                                    }
                                }
                            });
                }
                else if (Dungeon.depth == 16 && Dungeon.hero.belongings.getItem(MatteoRing.class) != null) {
                    GameScene.show(
                            new WndOptions(TXT_NAME,
                                    TXT_DIALOGUE1S,
                                    TXT_ANSWERY, TXT_ANSWERN) {
                                @Override
                                protected void onSelect(int index) {
                                    if (index == 0) {
                                        Dungeon.hero.resume();
                                        GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP6;
                                        // The flag is set before the scene switch, so it is
                                        // already true when the new scene starts. Only this YES
                                        // button at depth 16 sets it here; choosing NO leaves it
                                        // unchanged.
                                        Labrador.rescued = true;
                                        Game.switchScene(GameInterlevelScene.class);
                                    }
                                    else if (index == 1) {
                                        Dungeon.hero.resume();
                                        tell(TXT_DIALOGUE17);
                                    }
                                }
                            });
                }
                else if (Dungeon.depth == 17) {
                    GameScene.show(
                            new WndOptions(TXT_NAME,
                                    TXT_DIALOGUE1,
                                    TXT_ANSWERY, TXT_ANSWERN) {
                                @Override
                                protected void onSelect (int index) {
                                    if (index == 0) {
                                        Dungeon.hero.resume();
                                        // At depth 17, agreeing goes to WORLD_MAP7.
                                        GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP7;
                                        Game.switchScene(GameInterlevelScene.class);
                                    }
                                    else if (index == 1) {
                                        Dungeon.hero.resume();
                                        tell(TXT_DIALOGUE17);
                                    }
                                }
                            });
                } else if (Dungeon.depth == 18) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE15,
                                TXT_ANSWERY, TXT_ANSWERF) {
                            @Override
                            protected void onSelect(int index) {
                                // Both buttons run the same code, so choosing FINE gives the same
                                // result as YES: the hero always leaves for WORLD_MAP3.
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP3;
                                    Game.switchScene(GameInterlevelScene.class);
                                } else if (index == 1) {
                                    Dungeon.hero.resume();
                                    GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP3;
                                    Game.switchScene(GameInterlevelScene.class);
                                }
                            }
                        });
            }
            else if (Dungeon.depth == 19) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE1,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                // Depths 19 to 22 each lead to their own temple mode: 19 to
                                // TEMPLE1, 20 to TEMPLE2, 21 to TEMPLE3 and 22 to TEMPLE4.
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.TEMPLE1;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE17);
                            }
                        }
                    });
        }else if (Dungeon.depth == 20) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE1,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.TEMPLE2;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE17);
                            }
                        }
                    });
        }
            else if (Dungeon.depth == 21) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE1,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.TEMPLE3;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE17);
                            }
                        }
                    });
        }
            else if (Dungeon.depth == 22) {
            GameScene.show(
                    new WndOptions(TXT_NAME,
                            TXT_DIALOGUE1,
                            TXT_ANSWERY, TXT_ANSWERN) {
                        @Override
                        protected void onSelect(int index) {
                            if (index == 0) {
                                Dungeon.hero.resume();
                                GameInterlevelScene.mode = GameInterlevelScene.Mode.TEMPLE4;
                                Game.switchScene(GameInterlevelScene.class);
                            } else if (index == 1) {
                                Dungeon.hero.resume();
                                tell(TXT_DIALOGUE17);
                            }
                        }
                    });
        }
                else if (Dungeon.depth == 26) {
                    // The camera shakes before the window opens, so the shake plays as the message
                    // appears.
                    Camera.main.shake(5, 1f);
                    GameScene.show(
                            new WndOptions(TXT_NAME,
                                    TXT_DIALOGUE16,
                                    TXT_ANSWERY) {
                                @Override
                                protected void onSelect(int index) {
                                    // The window has one button, so index 0 is the only outcome
                                    // and the hero always leaves for WORLD_MAP4.
                                    if (index == 0) {
                                        Dungeon.hero.resume();
                                        GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP4;
                                        Game.switchScene(GameInterlevelScene.class);
                                    }
                                }
                            });
            }
                else if (Dungeon.depth == 28) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE_GYPSY,
                                TXT_ANSWERY, TXT_ANSWERN) {
                            @Override
                            protected void onSelect (int index) {
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    GameInterlevelScene.mode = GameInterlevelScene.Mode.WORLD_MAP2;
                                    Game.switchScene(GameInterlevelScene.class);
                                }
                                else if (index == 1) {
                                    Dungeon.hero.resume();
                                }
                            }
                        });
            }
                    //Interaction for the first island shipwreck
                    else if (Dungeon.depth == 78) {
                        GameScene.show(
                                new WndOptions(TXT_NAME,
                                        TXT_SHIPWRECK,
                                        TXT_ANSWERY, TXT_ANSWERN) {
                                    @Override
                                    protected void onSelect (int index) {
                                        if (index == 0) {
                                            Dungeon.hero.resume();
                                            // Depth 78 leaves through SouthInterlevelScene with
                                            // SHIPWRECK_EXIT, not through the world-map scene.
                                            SouthInterlevelScene.mode = SouthInterlevelScene.Mode.SHIPWRECK_EXIT;
                                            Game.switchScene(SouthInterlevelScene.class);
                                        }
                                        else if (index == 1) {
                                            Dungeon.hero.resume();
                                        }
                                    }
                                });
                    }
                else if (Dungeon.depth == 80 || Dungeon.depth == 81 || Dungeon.depth == 82) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_BIG_BIRD,
                                 TXT_ANSWER_END) {
                            @Override
                            protected void onSelect(int index) {
                                // The window shows only END, so choosing it just resumes the hero
                                // on the same level.
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                } else if (index == 1) {
                                    Dungeon.hero.resume();
                                }
                            }
                        });
            }
            else if (Dungeon.depth == 107) {
                GameScene.show(
                        new WndOptions(TXT_NAME,
                                TXT_DIALOGUE1,
                                TXT_ANSWERY, TXT_ANSWERN) {
                            @Override
                            protected void onSelect (int index) {
                                if (index == 0) {
                                    Dungeon.hero.resume();
                                    // Depth 107 uses UpDownInterlevelScene with
                                    // EXIT_OGRIANVAULTISLAND; declining only resumes the hero.
                                    UpDownInterlevelScene.mode = UpDownInterlevelScene.Mode.EXIT_OGRIANVAULTISLAND;
                                    Game.switchScene(UpDownInterlevelScene.class);
                                }
                                else if (index == 1) {
                                    Dungeon.hero.resume();
                                }
                            }
                        });
            }
        }


    private static void tell( String format, Object...args ) {
    }

}
