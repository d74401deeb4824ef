/*
 * Runs a pirate-officer NPC that talks the hero through a branching chain of dialogue windows,
 * then either leaves or turns hostile. The static helping, exit and spoken flags are shared by the
 * NPC's turn logic and the static dialogue methods, so a dialogue choice changes how every Exxoh
 * acts on its next turn. Once exit is set, act() walks the NPC toward cell 2021 and removes it
 * there, and interact() calls flee instead of talking. flee() is also triggered by any damage or
 * buff. It removes for-sale heaps and the NPC itself, and spawns one hunting AggroExxoh at cell
 * 1818.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland.TowerLevel4;
import com.dalraren.ChernogFOTMArepub.scenes.EndScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.ExxohSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndExxohDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class Exxoh extends NPC {

	private static final String TXT_NAME = "Exxoh";
	private static final String TXT_DIALOGUE1 = "I will do as my Admiral commands!";
	private static final String TXT_DIALOGUE2 = " You may have destroyed our fortress, but I will not let you leave this place alive.";
	private static final String TXT_DIALOGUE3 = "Unless, perhaps, you will abandon your quest for the girl?";
	private static final String TXT_DIALOGUE4 = "Will you yield?";
	private static final String TXT_DIALOGUE5 = "A wise choice, mercenary.";
	private static final String TXT_DIALOGUE6 = "Since you hav chosen to be reasonable, we will grant you passage to Brug.";
	private static final String TXT_DIALOGUE7 = "The Sebanye Islands hold nothing for us now.";
	private static final String TXT_DIALOGUE8 = "This once rich pirating ground is now barren. Even the foolish villagers have nothing.";
	private static final String TXT_DIALOGUE9 = "We will sell the girl as a slave, and move to southern climes. From there, we will pillage and trade in human lives.";
	private static final String TXT_DIALOGUE10 = "But we're offering you every last gold coin we have!";
	private static final String TXT_DIALOGUE11 = "Die for your foolishness!";
	private static final String TXT_DIALOGUE12 = "YOU CUR!";
	private static final String TXT_DIALOGUE13 = "Have you changed your mind? Will you help me?";
	private static final String TXT_DIALOGUE14 = "I will strike you down! Admiral, gaze upon my fury!";
	private static final String TXT_WILLUHELP = "Will you help me?";
	private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
	private static final String TXT_ANSWERY = "YES";
	private static final String TXT_ANSWERN = "NO";
	private static final String TXT_ANSWER_END = "END";
	
	private static final String HELPING = "helping";
	private static final String EXIT = "exit";

    /**
     * These are static, so they are shared by every Exxoh instance and by the static dialogue
     * methods. Both are saved in each NPC's bundle.
     */
    public static boolean helping = false;
	public static boolean exit = false;

	private boolean seenBefore = false;
	
	/**
	 * This flag is not written to the bundle, unlike helping and exit. Once tell9 sets it, tell()
	 * shows its second form, which has no answer label. reset() clears it.
	 */
	public static boolean spoken = false;
	
	public Exxoh() {
		name = TXT_NAME;
		spriteClass = ExxohSprite.class;

		baseSpeed = 5f;
	}

	/**
	 * This is a per-instance guard, so flee() can run many times but spawns at most one
	 * AggroExxoh. It is not bundled, so it is false again after a restore.
	 */
	private boolean aggroSpawned = false;

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		// The class-wide flags are stored in this NPC's bundle. Restoring any Exxoh therefore
		// overwrites the values that all instances see.
		bundle.put( HELPING, helping);
		bundle.put( EXIT, exit);
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		helping = bundle.getBoolean( HELPING );
		exit = bundle.getBoolean( EXIT );
	}	
	
	@Override
	public void move( int step ) {
		super.move( step );
	}

	@Override
	protected boolean getCloser( int target ) {
		// This returns false without moving when the NPC is rooted or when findPath returns -1 (no
		// path through passable cells). That lets act() tell a real step from a stalled one.
		boolean moved = false;
		if (!rooted) {
			int step = Dungeon.findPath( this, pos, target,
					Level.passable,
					Level.fieldOfView );
			if (step != -1) {
				move( step );
				moved = true;
			}
		}
		return moved;
	}

	@Override
	protected boolean act() {
		// With exit set, flee() runs first, then the NPC heads for cell 2021. A successful step
		// costs 1/speed() and returns moveSprite's result. A failed step costs a tick, and if the
		// NPC already stands on 2021 it destroys itself. Either way, control then falls through to
		// the code below.
		if (exit == true) {
			flee();
			target = 2021;
			int oldPos = pos;
			if (target != -1 && getCloser( target )) {
				spend( 1 / speed() );
				return moveSprite( oldPos, pos );
			} else {
				spend( TICK );
				if (pos == 2021) {
					destroy();			//Totally destroy yourself
					sprite.killAndErase();
				}
			}
		}
		if (exit == true && Dungeon.hero.pos == 2021) {
			flee();
		}
		// This is the normal idle path: throwItem(), face the hero, and wait one tick, always
		// returning true.
		throwItem();
		sprite.turnTo( pos, Dungeon.hero.pos );
		spend( TICK );
		return true;
	}
	
	@Override
	public void damage( int dmg, Object src ) {
		yell("You will die now, mercenary!");
		flee();
    }		

	@Override
	public void add( Buff buff ) {
			flee();
	}

	protected void flee() {
		// Each heap on the level marked FOR_SALE bursts particles and is destroyed. The NPC then
		// removes itself and hands off to spawnAggro, which spawns the hostile version only once
		// per instance.
		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get( heap.pos ).burst( ElmoParticle.FACTORY, 4 );
				heap.destroy();
			}
		}
		destroy();
		sprite.die();
		sprite.killAndErase();
		spawnAggro();
    }
	
	@Override
	public boolean reset() {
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
	
	public static void spawn( TowerLevel4 level ) {
			Exxoh npc = new Exxoh();
			do {
				npc.pos = 1818;
			} while (npc.pos == -1);
			level.mobs.add( npc );
			Actor.occupyCell( npc );
		}

	public void spawnAggro() {		
			// The replacement is placed at cell 1818, the same cell spawn() uses, and starts in
			// HUNTING so it pursues at once. GameScene.add is called with no delay.
			if (aggroSpawned == false) {
				AggroExxoh madBadger = new AggroExxoh();
				madBadger.pos = 1818;
				madBadger.state = madBadger.HUNTING;
				GameScene.add( madBadger );
				aggroSpawned = true; }
		}

	public void talk() {
		GameScene.show( new WndExxohDialogue() );
	}
	
	@Override
    public void interact() {
        sprite.turnTo( pos, Dungeon.hero.pos );
		// Talking is only offered while exit is false. After the hero refuses, or after
		// ExxohDialogue8, touching the NPC calls flee().
		if (exit == false) {
		talk();}
		else {flee();}
	    }

	public static void ExxohDialogue1() {
		tell( TXT_DIALOGUE1 );
	}
	public static void ExxohDialogue2() {
		tell( TXT_DIALOGUE2 );
	}
	public static void ExxohDialogue3() {
		tell( TXT_DIALOGUE3);
	}
	public static void ExxohDialogue6() {
		tell( TXT_DIALOGUE7 );
	}
	public static void ExxohDialogue7() {
		tell( TXT_DIALOGUE8 );
	}
	public static void ExxohDialogue8() {
		tell( TXT_DIALOGUE9 );
		// Besides opening the chain, this sets exit. The NPC's next act() then starts the walk to
		// cell 2021.
		exit = true;
	}
	public static void ExxohDialogue14() {
		tell( TXT_DIALOGUE14 );
	}	
	
	/**
	 * Opens the chain with the line passed; once spoken is true, that line stands alone. In every
	 * WndDialogue step of the chain, index 1 goes to the next window and index 0 shows a closing
	 * line.
	 */
	private static void tell( String format, Object...args ) {
		if (spoken == false) {
			    GameScene.show(new WndDialogue(TXT_NAME, Utils.format( format, args ), TXT_ANSWER_CONTINUE) {
			        @Override
			        protected void onSelect(int index) {
			            if(index == 1) {
			            	tell2() ;
			            }else if(index==0){
			            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE3, TXT_ANSWER_END));
			            }
			        }
			    });}
		else if (spoken == true) {
		    // This form passes no answer label. Index 0 closes with TXT_DIALOGUE14 instead of
		    // TXT_DIALOGUE3.
		    GameScene.show(new WndDialogue(TXT_NAME, Utils.format( format, args )) {
		        @Override
		        protected void onSelect(int index) {
		            if(index == 1) {
		            	tell2() ;
		            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE14, TXT_ANSWER_END));
		            }
		        }
		    });}
	}

	private static void tell2() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE2,TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell3() ;
	            }else if(index==0){
	            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
	            }
	        }
	    });
	}	
	
	private static void tell3() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE3, TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell4() ;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tell4() {
		// This is the only yes/no branch in the chain. Index 0 is the first option passed, YES,
		// which continues to tell5. Index 1, NO, resumes the hero and goes to tellno.
		GameScene.show( new WndOptions( TXT_NAME, TXT_DIALOGUE4, TXT_ANSWERY, TXT_ANSWERN ) {
            @Override
            protected void onSelect( int index ) {
                    if (index == 0) {
        				//Yes
        				tell5();
        			} else if (index == 1) {
        				Dungeon.hero.resume();
        				//No
        				tellno();
                    }}});
	}
	
	private static void tell5() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell6() ;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tell6() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE6, TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell7() ;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tell7() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE7, TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell8() ;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tell8() {
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE8, TXT_ANSWER_CONTINUE) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
	            	tell9() ;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tell9() {
	    // This ends the YES path. Choosing index 1 sets helping, which is saved in the bundle, and
	    // spoken, which is not, then replaces the current scene with EndScene.
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE9, TXT_ANSWER_END) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
					helping = true;
					spoken = true;
					Game.switchScene(EndScene.class);
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_END));
		            }
	        }
	    });
	}	
	
	private static void tellno() {
	    // Both indices show TXT_DIALOGUE12 and set exit. So once the hero refuses, whichever
	    // button is chosen, the NPC leaves or flees on its next act() or interact().
	    GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE11, TXT_ANSWER_END) {
	        @Override
	        protected void onSelect(int index) {
	            if(index == 1) {
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE12, TXT_ANSWER_END));
		            exit = true;
	            }else if(index==0){
		            GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE12, TXT_ANSWER_END));
		            exit = true;
		           }
	        }
	    });
	}	

	public static void quests() {
		QuestGenerator questGenerator = new QuestGenerator();
		// A new quest is rolled only while the monster quest is unassigned. Only case 2 sets
		// questAssigned, so after a mystery or fetch pick, the next call rolls again.
		if (!QuestGenerator.monsterQuest.questAssigned) {
			switch (Random.Int(1,4)) {
				case 0: GLog.w("Just be yourself.");
					break;
			case 1: GLog.w("Solve this mystery.");
				QuestGenerator.mystery();
				break;
			case 2: GLog.w("Kill this monster.");
				questGenerator.monster();
				QuestGenerator.monsterQuest.questAssigned = true;
				break;
			case 3: GLog.w("Go get me this thing.");
				QuestGenerator.fetch();
				break;
			case 4: GLog.w("Go get me this thing.");
				QuestGenerator.fetch();
				break;
			}

		}
		else {
			// Once assigned, each call reports either completion, which also calls monsterSlain(),
			// or progress. No new quest is rolled in this branch.
			if (QuestGenerator.monsterQuest.questCompleted) {
				GLog.p("Congratulations! I knew I could count on you.");
				questGenerator.monsterSlain();
			}
			else {
				GLog.i("How is that quest going?");
	    	}
	    }

	}

}
