/*
 * Defines a stationary tutorial NPC that faces the hero each turn and, when talked to, opens
 * WndTommyDialogue. The static TommyTwoTorrealDialogue methods each start a chain of dialogue
 * windows. tell shows the chosen line, answer index 1 then walks through tell2 to tell6, and the
 * last window's index 1 resumes the hero and switches to SouthInterlevelScene in HOUSE1_EXIT mode.
 * Taking damage or receiving any buff makes it flee, which destroys every for-sale heap on the
 * level and removes the NPC. spawn only places it when the dungeon depth is 3.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.SouthInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.ChildSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndTommyDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

public class TommyTwoTorreeal extends NPC {
	
	private static final String TXT_ANSWERLEAVE = "LEAVE FOREVER";
	private static final String TXT_ANSWERSTAY = "STAY HERE";
	private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
	private static final String TXT_ANSWER_END = "END";
	private static final String TXT_ANSWER_NOPE = "NOT NOW, TOMMY";
	private static final String TXT_ANSWER_START = "LEAVE THE TUTORIAL";
	private static final String TXT_DIALOGUE1 = "Hi! I'm Tommy! I'm here because some people want tutorials! I think that's real neato so I'm going to tell you how to nabigate this world!  I mean navigate. Gosh, sometimes making mistakes can be fun!";
	private static final String TXT_DIALOGUE2 = "Your health points are in the top left hand corner! I think that font looks really neat-o. Are those serifs? Golly! This one guy who spends a lot of time with my mum said that the health points can be increased by raisng your con-stit-too-shun. Neato!";
	private static final String TXT_DIALOGUE3 = "The text in the bottom left corner is your game log. In this game, your attacks are controlled by rolling a do-dekka-he-dron. I think it has 20 sides. Anyways, the chance of hitting any enemy comes from what gets rolled when you attack.  If it's higher than the enemy's toughness, you hit and do damage!";
	private static final String TXT_DIALOGUE4 = "On that note, if you look at the bottom right corner with those four - WOW-EE - buttons with some numbers in the middle, you'll see your backpack (top), your weapon slot (left), the damage indicator (middle), your ranged weapon slot (right) and your power attack slot (bottom). You can equip the related items by tapping those buttons. Once something is equipped, you can swap it out by pressing on the button for a longer time. ";
	private static final String TXT_DIALOGUE5 = "Once you've put an item in the slot, you can activate it by tapping the button again. For your sword, tapping draws it so you can murder people with it! For power attacks, it activates it. Careful - power attacks take health to use! It won't ever kill you, but it will make you a  pushover for bad guys. For ranged weapons, you tap the button to use the ranged weapon. For your backpack, you tap the button to look inside your backpack.";
	private static final String TXT_DIALOGUE6 = "Finally, the button sticking out the right side of the screen is your STATISITICKS or 'Stats' button as we like to call it. It will tell you what your stats are!  Unlike lots of other ARR-PAH-GUHS, you won't level up in this game. You can increase your stats by finding special items. You have to make a choice though- raising one stat means you have to lower another. It might not be fair, but -say this out loud as I say it- SPECIALIZING CAN BE FUN! Gosh, that was great. I think you're going to have a great time here.";
	private static final String TXT_DIALOGUE7 = " It's time to go now, so you'll be sent to the door outside Blais Vadim's house. If you want to talk to him, you can just go back inside. He knows a lot of stuff! I'm gonna go play pretend now!";
	private static final String TXT_DIALOGUE8 ="I just hope the HARDY RAM holds together...";
	private static final String TXT_NAME = "Tommy TwoTorreeal";
	public static boolean spoken = false;
	
	public TommyTwoTorreeal() {
		// Name and sprite are set in the constructor; no AI state is assigned here.
		name = TXT_NAME;
		spriteClass = ChildSprite.class;
	}
	
	@Override
	public void move(int step) {
		super.move(step);
	}
	
	@Override
	protected boolean getCloser( int target ) {
		// Paths toward target over passable cells using the field of view; returns false while
		// rooted or when findPath finds no step (-1), and true after moving one step.
		boolean result = false;
		if (!rooted) {
			int step = Dungeon.findPath( this, pos, target, Level.passable, Level.fieldOfView );
			if (step != -1) {
				move( step );
				result = true;
			}
		}
		return result;
	}
	
	private int RumorText(){
		return Random.Int(1,20);
	}
	
	@Override
	protected boolean act() {
			// Each turn it calls throwItem, turns to face the hero and spends one TICK; it never
			// walks on its own here.
			throwItem();
		sprite.turnTo( pos, Dungeon.hero.pos );
		spend( TICK );
		return true;
	}
	
	@Override
	public void damage(int dmg, Object src) {
		// super.damage is not called, so HP is left unchanged; any hit makes it yell and flee
		// instead.
		yell("I'm calling in your tab, you piece of trash!");
		flee();
	}
	
	@Override
	public void add(Buff buff) {
		// The buff is never passed to super, so it is not attached; receiving any buff triggers
		// flee.
		flee();
	}
	
	protected void flee() {
		// For-sale heaps are removed first, each with a 4-particle burst at its cell, before the
		// NPC itself is removed.
		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get(heap.pos).burst(ElmoParticle.FACTORY, 4);
				heap.destroy();
			}
		}
		
		// destroy() is called on the NPC, then its sprite is erased and a 6-particle burst marks
		// where it stood.
		destroy();
		
		sprite.killAndErase();
		CellEmitter.get( pos ).burst( ElmoParticle.FACTORY, 6 );
		// spawnAggro runs last, after the NPC and its sprite are gone.
		spawnAggro();
		
	}
	
	@Override
	public boolean reset() {
		return true;
	}
	
	public void spawnAggro() {
		
	}
	
	@Override
	public String description() {
		return "This guy looks like a bad motherfucker." ;
	}
	
	public static void spawn( Level level ) {
		// Only depth 3 gets this NPC; at any other depth spawn does nothing.
		if(Dungeon.depth == 3) {
			TommyTwoTorreeal npc = new TommyTwoTorreeal();
			do {
				npc.pos = 475;
			} while (npc.pos == -1);
			// Added to level.mobs at cell 475, then Actor.occupyCell marks that cell as taken.
			level.mobs.add(npc);
			Actor.occupyCell( npc );
		}
	}
	
	public void talk() {
		// Interaction opens WndTommyDialogue, not the tell chain below.
		GameScene.show( new WndTommyDialogue() );
	}
	
	public static void TommyTwoTorrealDialogue1() {
		// Every TommyTwoTorrealDialogue method passes its own line to tell; whichever one starts,
		// answering index 1 moves on to tell2, so the chain continues from the second line.
		tell(TXT_DIALOGUE1);
	}

	public static void TommyTwoTorrealDialogue2() {
		tell(TXT_DIALOGUE2);
	}
	
	public static void TommyTwoTorrealDialogue3() {
		tell(TXT_DIALOGUE3);
	}
	
	public static void TommyTwoTorrealDialogue4() {
		tell(TXT_DIALOGUE4);
	}
	
	public static void TommyTwoTorrealDialogue5() {
		tell(TXT_DIALOGUE5);
	}
	
	public static void TommyTwoTorrealDialogue6() {
		tell(TXT_DIALOGUE6);
	}
	
	public static void TommyTwoTorrealDialogue7() {
		tell(TXT_DIALOGUE7);
	}
	
	public static void TommyTwoTorrealDialogue8() {
		tell(TXT_DIALOGUE8);
	}
	
	@Override
	public void interact() {
		talk();
	}
	
	/**
	 * Opens the first window of the dialogue chain, with the line passed. Answer index 1 advances
	 * to the next window, and index 0 opens a small window offering CONTINUE and END.
	 */
	private static void tell(String format, Object ... args ) {
		// The line goes through Utils.format with the given args before display; the window's only
		// answer is CONTINUE.
		GameScene.show( 
				new WndDialogue( TXT_NAME, Utils.format( format, args ), TXT_ANSWER_CONTINUE ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							tell2();
							
						} else if (index == 0) {
				        	// This follow-up window is a plain WndDialogue with no onSelect
				        	// override here, so its CONTINUE and END answers do not call back into
				        	// this class.
				        	GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}
	
	private static void tell2() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE2, TXT_ANSWER_CONTINUE ) {
					protected void onSelect( int index ) {
						// Each of tell2 to tell5 shows its line and, on index 1, opens the next
						// step, so the order is fixed: tell2, tell3, tell4, tell5, tell6.
						if (index == 1) {
							tell3();
							
						} else if (index == 0) {
				         	GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}
	
	private static void tell3() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE3, TXT_ANSWER_CONTINUE ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							tell4();
							
						} else if (index == 0) {
							GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}
	
	private static void tell4() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE4, TXT_ANSWER_CONTINUE ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							tell5();
							
						} else if (index == 0) {
							GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}
	
	private static void tell5() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE5, TXT_ANSWER_CONTINUE ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							tell6();
							
						} else if (index == 0) {
							GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}
	
	private static void tell6() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE6, TXT_ANSWER_START  ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							// The hero is resumed and SouthInterlevelScene.mode is set before
							// switchScene, so the exit mode is already in place when the scene
							// change starts.
							Dungeon.hero.resume();
							SouthInterlevelScene.mode = SouthInterlevelScene.Mode.HOUSE1_EXIT;
							Game.switchScene( SouthInterlevelScene.class );
							
						}
					}
				}
			);
	}
	
	private static void tell7() {
		GameScene.show( 
				new WndDialogue( TXT_NAME, TXT_DIALOGUE6, TXT_ANSWER_START, TXT_ANSWER_END ) {
					protected void onSelect( int index ) {
						if (index == 1) {
							Dungeon.hero.resume();
							SouthInterlevelScene.mode = SouthInterlevelScene.Mode.HOUSE1_EXIT;
							Game.switchScene( SouthInterlevelScene.class );
							
						} else if (index == 0) {
				        	GameScene.show( 
									new WndDialogue( TXT_NAME, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) );
				        }
					}
				}
			);
	}

}
