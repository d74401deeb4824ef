/*
 * An NPC whose conversation depends on the depth, the hero's death count and whether the hero
 * holds a MatteoRing. On depth 3 he gives a dream introduction before the first death, and after a
 * death a one-time drop of a cutlass, a wand and 100 gold. On depth 16, a hero carrying the ring
 * can see him off, which sets rescued; only then does spawn place him on depth 65, where he acts
 * as a buyer through WndBag and WndTradeItem. The static LabradorDialogue methods lead into a
 * window chain that hands over an IronKey once and sets seenBefore. seenBefore and rescued are
 * saved in the bundle.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.items.rings.MatteoRing;
import com.dalraren.ChernogFOTMArepub.items.wands.WandOfBullet;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.PirateCutlass;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.LabradorSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndLabradorDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.ChernogFOTMArepub.windows.WndTradeItem;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class Labrador extends NPC {

	private static final String TXT_NAME 		= "Labrador";
	private static final String TXT_INTRO		= "They won't let you leave, you know.";

	private static final String TXT_DREAMINTRO	= "I'm just astral projecting here. Talk to me again once misery grips you.";
	private static final String TXT_DREAMHELPER = "Zorya will torture you with this curse until you can leave this place. Have these items to ease your suffering.";
	private static final String TXT_DREAMEND	= "Are you still here? Have the tiny man return you to Sebanye. I doubt he even knows what he's doing...";
	private static final String TXT_ANSWER_CONTINUE	= "CONTINUE";
	private static final String TXT_ANSWER_END	= "END";

	private static final String TXT_DIALOGUE1	= "Good luck escaping.";
	private static final String TXT_DIALOGUE2	= "Nice knowing you.";
	private static final String TXT_DIALOGUE3	= "Their leader will destroy you.";
	private static final String TXT_DIALOGUE4	= "Look, if you're really intent on getting killed you can have the key I stole from one of them. It should open one of the towers. ";
	private static final String TXT_DIALOGUE5	= "You have no idea what you're getting in to. Idiot...";
	private static final String TXT_DIALOGUE11	= "No one will have any memory of this other than you, but this should speed things up.";
	private static final String TXT_DIALOGUE12	= "I doubt you can handle this madness, but good luck.";

	private static final String TXT_SCALP		= "Did you...is that..give me that scalp! I'll give you something precious in return! ";
	private static final String TXT_THANKS		= "Purrrrrfect! ";
	private static final String TXT_TOOBAD		= "So be it. ";
	private static final String TXT_GREETING	= "You think there's a way off, but I'm telling you there isn't.";
	private static final String TXT_BIGHERO		= "Hmm. You managed to pull it off. Be seeing you, then.";
	private static final String TXT_BIGMERCHANT	= "Hmm. Didn't expect to see you here. Never thought you'd be interested in Sea Ogre ruins. I'll buy anything you have, by the way.";

	private boolean aggroSpawned;

	/**
	 * Set when the depth-3 aid items are dropped, so the drop happens only once; talk() then shows
	 * the closing line instead.
	 */
	private static boolean aidDrop = false;

	/**
	 * Static flag set when the IronKey is handed over; tell() checks it to choose between the
	 * introduction chain and the short greeting.
	 */
	private static boolean seenBefore = false;

	private static final String SEEN = "seenBefore";
	private static final String RESCUED	= "rescued";

	/**
	 * Set by the depth-16 farewell; spawn() needs it to place him on depth 65.
	 */
	public static boolean rescued = false;

	/**
	 * Set when the depth-65 copy is spawned.
	 */
	public static boolean narrative = false;

	public Labrador() {
		super();

		name = TXT_NAME;
		spriteClass = LabradorSprite.class;
		aggroSpawned = false;
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle(bundle);
		bundle.put( SEEN, seenBefore );
		bundle.put( RESCUED, rescued );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle(bundle);
		// Unlike rescued below, seenBefore is overwritten by the loaded value, so loading a save
		// made before the key was given makes the introduction chain run again.
		seenBefore = bundle.getBoolean( SEEN );
		// A Labrador saved before the rescue does not undo it.
		rescued = rescued || bundle.getBoolean( RESCUED );
	}

	@Override
	protected boolean act() {

		// He throws only while his cell is visible to the hero; facing the hero and spending TICK
		// happen every turn.
		if (Dungeon.visible[pos]) {
			throwItem();
		}

		sprite.turnTo( pos,  Dungeon.hero.pos );
		spend( TICK );
		return true;
	}

	/**
	 * No HP is lost; any hit yells and then flees.
	 */
	@Override
	public void damage( int dmg, Object src ) {
		yell("I'm gonna wear you like a coat! Like a coat!");
		flee();
	}

	@Override
	public void add( Buff buff ) {
		flee();
	}

	/**
	 * Like the villager's flee, it removes all FOR_SALE heaps, but it ends with sprite.die() and
	 * does not call spawnAggro.
	 */
	protected void flee() {
		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get( heap.pos ).burst( ElmoParticle.FACTORY, 4 );
				heap.destroy();
			}
		}

		destroy();
		sprite.die();

		CellEmitter.get( pos ).burst( ElmoParticle.FACTORY, 6 );
	}

	@Override
	public boolean reset() {
		seenBefore = false;
		rescued = false;
		aggroSpawned = false;
		return true;
	}

	@Override
	public String description() {
		return
				"You aren't sure what's under this pile of wolf fur topped by an ushanka. " +
						"Its keen yellow eyes stare out at you, blinking out of sequence every so often. " +
						"It doesn't look harmful and watches you keenly. ";

	}

	/**
	 * Fixed cells: 377 on depth 3, 509 on depth 16, and 1465 on depth 65, the last only after
	 * rescued is set, which also sets narrative.
	 */
	public static void spawn( Level level ) {
		if( Dungeon.depth == 3 ) {
			Labrador npc = new Labrador();
			do {
				npc.pos = 377;
			} while (npc.pos == -1);
			level.mobs.add( npc );
			Actor.occupyCell(npc);
		}
		if( Dungeon.depth == 16 ) {
			Labrador npc = new Labrador();
			do {
				npc.pos = 509;
			} while (npc.pos == -1|| level.heaps.get(npc.pos) != null);
			level.mobs.add( npc );
			Actor.occupyCell(npc);
		}
		if( Dungeon.depth == 65 && rescued ) {
			Labrador npc = new Labrador();
			do {
				npc.pos = 1465;
			} while (npc.pos == -1|| level.heaps.get(npc.pos) != null);
			level.mobs.add( npc );
			Actor.occupyCell(npc);
			narrative = true;
		}
	}

	public void spawnAggro() {
	}

	/**
	 * Opens a bag selector over all items; the returned window becomes the parent of the trade
	 * window in itemSelector.
	 */
	public static WndBag sell() {
		return GameScene.selectItem( itemSelector, WndBag.Mode.ALL, "Select an item to sell" );
	}

	public void talk() {
		// Branches are tried in order. For example, on depth 3 with timesDied 0 he gives the dream
		// intro. With timesDied 1 and aidDrop false he drops the aid items. Once aidDrop is true
		// he shows the closing line. Every depth other than 3 and 65 opens WndLabradorDialogue.
		if( Dungeon.depth == 3 && Statistics.timesDied == 0) {
			GameScene.show(new WndOptions(TXT_NAME, TXT_DREAMINTRO, TXT_ANSWER_CONTINUE, TXT_ANSWER_END) {
			});
		} else if(Dungeon.depth == 3 && Statistics.timesDied >= 1 && !aidDrop) {
			// The cutlass, wand and 100 gold drop at the hero's feet as soon as this branch runs,
			// before any button is pressed, and aidDrop is set with them.
			aidDrop = true;
			Dungeon.level.drop(new PirateCutlass(), Dungeon.hero.pos).sprite.drop();
			Dungeon.level.drop(new WandOfBullet(), Dungeon.hero.pos).sprite.drop();
			Dungeon.level.drop(new Gold(100), Dungeon.hero.pos).sprite.drop();
			GameScene.show(new WndDialogue(TXT_NAME, TXT_DREAMHELPER, TXT_ANSWER_CONTINUE) {
				@Override
				protected void onSelect(int index) {
					// tell1 runs only if the window reports index 1 for its button.
					if (index == 1) {
						tell1();
					}
				}
			});
		} else if(Dungeon.depth == 3 && Statistics.timesDied >= 1 && aidDrop) {
			GameScene.show(new WndDialogue(TXT_NAME, TXT_DREAMEND, TXT_ANSWER_CONTINUE) {
				@Override
				protected void onSelect(int index) {
				}
			});
		}else if(Dungeon.depth == 65){
			GameScene.show(new WndOptions(TXT_NAME,TXT_BIGMERCHANT,TXT_ANSWER_CONTINUE, TXT_ANSWER_END) {
				@Override
				protected void onSelect(int index) {
					// CONTINUE (index 0) opens the sell selector; END does nothing.
					if (index == 0) {
						sell();
					}

				}
			});
		} else {
			GameScene.show( new WndLabradorDialogue());
		}

	}

	/**
	 * A null item, reported when nothing was picked, is ignored. Otherwise the sell bag is opened
	 * again and the trade window for the chosen item is shown over it.
	 */
	private static WndBag.Listener itemSelector = new WndBag.Listener() {
		@Override
		public void onSelect( Item item ) {
			if (item != null) {

				WndBag parentWnd = sell();
				GameScene.show( new WndTradeItem( item, parentWnd ) );
			}
		}
	};

	/**
	 * On depth 16 with a MatteoRing in the hero's belongings, the single END button (index 0)
	 * makes him flee and sets rescued. Every other case goes to talk().
	 */
	@Override
	public void interact() {
		sprite.turnTo( pos,  Dungeon.hero.pos );
		if(Dungeon.depth == 16 && Dungeon.hero.belongings.getItem(MatteoRing.class) != null){
			GameScene.show(new WndOptions(TXT_NAME,TXT_BIGHERO,TXT_ANSWER_END) {
				@Override
				protected void onSelect(int index) {
					if (index == 0) {
						flee();
						rescued = true;
					}

				}
			});
		} else if(Dungeon.hero.belongings.getItem(MatteoRing.class) == null)
		{
			talk();
		} else {
			talk();
		}
	}

	/**
	 * Each of these passes its line to tell(), but tell() decides what to show from seenBefore and
	 * the ring, not from the text it receives.
	 */
	public static void LabradorDialogue1() { tell(TXT_DIALOGUE1); }

	public static void LabradorDialogue2() { tell(TXT_DIALOGUE2); }

	public static void LabradorDialogue3() { tell(TXT_DIALOGUE3); }

	public static void LabradorDialogue4() { tell(TXT_DIALOGUE4); }

	public static void LabradorDialogue5() { tell(TXT_DIALOGUE5); }

	/**
	 * Not yet seen: the intro, whose CONTINUE leads on to tell2. Seen and without a ring: the
	 * greeting. Seen with a ring: nothing is shown.
	 */
	private static void tell(String format, Object...args) {
		if(!seenBefore) {
			GameScene.show(new WndOptions(TXT_NAME,TXT_INTRO,TXT_ANSWER_CONTINUE,TXT_ANSWER_END) {
				@Override
				protected void onSelect(int index) {
					if (index == 0) {
						tell2();
					}
				}
			});
		}else if(seenBefore && Dungeon.hero.belongings.getItem(MatteoRing.class) == null) {
				GameScene.show(new WndOptions(TXT_NAME,TXT_GREETING) {
					@Override
					protected void onSelect(int index) {
					}
				});
		}
	}

	/**
	 * The chain runs tell2 to tell3 to tell4, and each step advances only on CONTINUE (index 0).
	 */
	private static void tell2() {
		GameScene.show(new WndOptions(TXT_NAME,TXT_DIALOGUE1,TXT_ANSWER_CONTINUE,TXT_ANSWER_END) {
			@Override
			protected void onSelect(int index) {
				if (index == 0) {
					tell3();
				}
			}
		});
	}

	private static void tell3() {
		GameScene.show(new WndOptions(TXT_NAME,TXT_DIALOGUE3,TXT_ANSWER_CONTINUE,TXT_ANSWER_END) {
			@Override
			protected void onSelect(int index) {
				if (index == 0) {
					tell4();
				}
			}
		});
	}

	/**
	 * CONTINUE shows the parting line, drops the IronKey at the hero's cell and sets seenBefore,
	 * so later calls show the greeting. END resumes the hero without the key, and the chain starts
	 * over next time.
	 */
	private static void tell4() {
		GameScene.show(new WndOptions(TXT_NAME,TXT_DIALOGUE4,TXT_ANSWER_CONTINUE,TXT_ANSWER_END) {
			@Override
			protected void onSelect(int index) {
				if (index == 0) {
					tell5();
					Dungeon.level.drop(new IronKey(), Dungeon.hero.pos).sprite.drop();
					seenBefore = true;
				} else if (index == 1){
					Dungeon.hero.resume();
				}
			}
		});
	}

	private static void tell5() {
		GameScene.show(new WndOptions(TXT_NAME,TXT_DIALOGUE5,TXT_ANSWER_END) {
			@Override
			protected void onSelect(int index) {
			}
		});
	}

	/**
	 * Follows the aid window; the closing DIALOGUE12 window appears only when index 1 is reported.
	 */
	private static void tell1() {
		GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE11,TXT_ANSWER_CONTINUE){
			@Override
			protected void onSelect(int index) {
				if (index == 1) {
					GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE12,TXT_ANSWER_END));
				}
			}
		});
	}

	/**
	 * Same flow as the villager's quests(): an unassigned monster quest gets a random quest, and
	 * only case 2 marks it assigned. A completed one is rewarded, and otherwise he asks about
	 * progress.
	 */
	public static void quests() {
		QuestGenerator questGenerator = new QuestGenerator();
		if(!questGenerator.monsterQuest.questAssigned) {
			switch (Random.Int(1, 4)) {
				case 0:
					GLog.w("Just be yourself.");
					break;
				case 1:
					GLog.w("Solve this mystery.");
					questGenerator.mystery();
					break;
				case 2:
					GLog.w("Kill this monster.");
					questGenerator.monster();
					questGenerator.monsterQuest.questAssigned = true;
					break;
				case 3:
					GLog.w("Go get me this thing.");
					questGenerator.fetch();
					break;
				case 4:
					GLog.w("Go get me this thing.");
					questGenerator.fetch();
					break;
			}
		} else if (questGenerator.monsterQuest.questCompleted){
			GLog.p("Congratulations! I knew I could count on you.");
			questGenerator.monsterSlain();
		} else {
			GLog.i("How is that quest going?");
		}
	}
}
