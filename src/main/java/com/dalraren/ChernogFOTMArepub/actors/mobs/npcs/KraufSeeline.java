/*
 * An NPC that stands at a fixed cell on depth 10 and asks the hero to rescue his daughter through
 * a series of quest-window lines. Talking to him opens WndKraufDialogue, and the static
 * KraufSeelineDialogue methods each show one line. The YES/NO choice stores its answer in the
 * static helping flag, and dialogue 8 sets the static exit flag. From then on act() walks him
 * toward cell 1375 and removes him there. Damage or any buff makes him flee instead. reset()
 * clears both flags.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse1;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.KraufSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndKraufDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.ChernogFOTMArepub.windows.WndQuest;
import com.dalraren.utils.Random;

public class KraufSeeline extends NPC {

	private static final String TXT_NAME		= "Krauf Seeline";
	private static final String TXT_INTRO		= "Speak to the Priest.";
	private static final String TXT_DIALOGUE1	= "Blais says Zorya herself foretold your arrival. We know that you are CHERNOG THE FACELESS, mercenary of legend!";
	private static final String TXT_DIALOGUE2	= " Two days ago, pirates kidnapped my daughter AELISE. They demand an immediate ransom of 10,000 gold coins and an indefinite tribute of fish, grain and women. If we fail to give them what they ask, they will kill my daughter.";
	private static final String TXT_DIALOGUE3	= "Chernog, I beseech you: rescue my daughter. If you do this for me, I will gladly pay you 400 gold and sail you anywhere you wish to go.";
	private static final String TXT_DIALOGUE4	= "Will you help us?";
	private static final String TXT_DIALOGUE5	= "Praise Zorya!";
	private static final String TXT_DIALOGUE6	= "The pirates are led by a lunatic that has come to be known as THE MAD ADMIRAL. He and his band of rogues have three ships that raid the shipping bound for Brug from their  fortress on an island northwest of here.";
	private static final String TXT_DIALOGUE7	= "Recently, merchants have started to stay away from here to avoid the pirates. We think the pirates are picking on us because things are going badly for them. They mostly left us alone when things were going well for them.";
	private static final String TXT_DIALOGUE8	= "Not too much is known about the mad admiral. Rumours exist that he used to be a royal navy admiral. Those same rumours say he commands 77 men.";
	private static final String TXT_DIALOGUE9	= "Chernog, I am in your debt. We shall sail to the pirate fortress to rescue my daughter. I will sail you in my personal vessel, THE HARDY RAM. Meet me by the docks at the north end of the village when you are ready to depart.";
	private static final String TXT_DIALOGUE10	= "But we're offering you every last gold coin we have!";
	private static final String TXT_DIALOGUE11	= "Blais, you promised that this mercenary was fated to help us!";
	private static final String TXT_DIALOGUE12	= "Chernog, I have nothing more to say to you unless you want to help rescue my daughter.";
	private static final String TXT_DIALOGUE13	= "Have you changed your mind? Will you help me?";
	private static final String TXT_DIALOGUE14	= "Speak to the Priest.";
	private static final String TXT_ANSWERY		= "YES";
	private static final String TXT_ANSWERN		= "NO";
	private static final String TXT_WILLUHELP	= "Will you help me?";

	/**
	 * Static, so the answer given through the static dialogue methods is visible to every
	 * instance; set by the YES/NO window in dialogue 4 and read by dialogue 5.
	 */
	public static boolean helping = false;

	/**
	 * Static so the flag set from the static dialogue 8 reaches the placed instance; while true,
	 * each act() call tries one step toward cell 1375.
	 */
	public static boolean exit = false;

	private boolean seenBefore = false;

	public KraufSeeline() {
		name = "headman";
		spriteClass = KraufSprite.class;
		baseSpeed = 5f;
	}

	@Override
	public void move( int step ) {
		super.move( step );
	}

	/**
	 * Returns false, taking no step, when rooted or when findPath finds no step (-1) over passable
	 * cells within fieldOfView; otherwise it moves one cell and returns true.
	 */
	@Override
	protected boolean getCloser( int target ) {

		if (rooted) {
			return false;
		}

		int step = Dungeon.findPath( this, pos, target,
			Level.passable,
			Level.fieldOfView );
		if (step != -1) {
			move( step );
			return true;
		} else {
			return false;
		}
	}

	/**
	 * While exiting, a successful step spends 1/speed() and returns moveSprite's result; a failed
	 * step spends TICK and only removes him if he already stands on 1375, otherwise control falls
	 * through to the idle code below.
	 */
	@Override
	protected boolean act() {

		if(exit)
		{
			target = 1375;
			int oldPos = pos;
			if (target != -1 && getCloser( target )) {
				spend( 1 / speed() );
				return moveSprite( oldPos, pos );
			} else {
				target = 1375;
				spend( TICK );
				if (pos == 1375) {

					destroy();
					sprite.killAndErase();
					GLog.i( "Krauf Seeline exits the hut." );
					return true;
				}
			}
		}

		// Reached only when exit is set and the walk above did not return; if the hero occupies
		// the exit cell, he leaves by fleeing instead.
		if(exit && Dungeon.hero.pos == 1375)
		{
			flee();
		}

		throwItem();
		sprite.turnTo( pos,  Dungeon.hero.pos );
		spend( TICK );
		return true;
	}

	/**
	 * Takes no damage at all: every hit, whatever dmg is, only yells and triggers flee().
	 */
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
	 * Removes every FOR_SALE heap on the level with a small burst at each, removes him from the
	 * level with a larger burst at his cell, then calls spawnAggro, which has an empty body here.
	 */
	protected void flee() {
		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get( heap.pos ).burst( ElmoParticle.FACTORY, 4 );
				heap.destroy();
			}
		}

		destroy();
		sprite.killAndErase();

		CellEmitter.get( pos ).burst( ElmoParticle.FACTORY, 6 );

		spawnAggro();
	}

	@Override
	public boolean reset() {
		helping = false;
		exit = false;
		return true;
	}

	@Override
	public String description() {
		return "This guy looks like a bad motherfucker.";
	}

	/**
	 * Only on depth 10; he is placed at cell 1124, added to the level's mobs and marked as
	 * occupying that cell.
	 */
	public static void spawn( VillageHouse1 level ) {
		if( Dungeon.depth == 10 ) {
			KraufSeeline npc = new KraufSeeline();
			do {
				npc.pos = 1124;
			} while (npc.pos == -1);
			level.mobs.add( npc );
			Actor.occupyCell(npc);
		}
	}

	public void spawnAggro() {
	}

	public void talk() {
		GameScene.show( new WndKraufDialogue());
	}

	@Override
	public void interact() {
		talk();

	}

	public static void KraufSeelineDialogue1() { tell(TXT_DIALOGUE1); }

	public static void KraufSeelineDialogue2() { tell(TXT_DIALOGUE2); }

	public static void KraufSeelineDialogue3() { tell(TXT_DIALOGUE3); }

	/**
	 * YES (index 0) resumes the hero, praises Zorya and sets helping; NO (index 1) resumes the
	 * hero, shows the complaint to Blais and clears helping; any other index leaves helping
	 * unchanged.
	 */
	public static void KraufSeelineDialogue4() {
		GameScene.show(new WndOptions(TXT_NAME, TXT_WILLUHELP, TXT_ANSWERY, TXT_ANSWERN) {
			@Override
			protected void onSelect(int index) {
				if (index == 0) {
					Dungeon.hero.resume();
					tell(TXT_DIALOGUE5);
					helping = true;
				} else if (index == 1) {
					Dungeon.hero.resume();
					tell(TXT_DIALOGUE11);
					helping = false;
				}
			}
		});
	}

	/**
	 * With helping set, the pirate briefing is shown; otherwise the YES/NO question is asked
	 * again.
	 */
	public static void KraufSeelineDialogue5() { if(helping) tell(TXT_DIALOGUE6); else KraufSeelineDialogue4();}

	public static void KraufSeelineDialogue6() { tell(TXT_DIALOGUE7); }

	public static void KraufSeelineDialogue7() { tell(TXT_DIALOGUE8); }

	/**
	 * Setting exit here means his next act() starts the walk to cell 1375.
	 */
	public static void KraufSeelineDialogue8() { tell(TXT_DIALOGUE9); exit = true; }

	public static void KraufSeelineDialogue14() { tell(TXT_DIALOGUE14); }

	/**
	 * Formats the text with Utils.format and shows it in a WndQuest built around a new
	 * KraufSeeline, not the one placed on the level.
	 */
	private static void tell(String format, Object...args) {
		GameScene.show(new WndQuest(new KraufSeeline(), Utils.format(format, args)));
	}

	/**
	 * With no monster quest assigned, a random case logs a line and starts a quest; only case 2
	 * marks the monster quest assigned, and cases 3 and 4 both start a fetch quest. Once assigned,
	 * a completed quest is rewarded through monsterSlain(); otherwise he only asks about progress.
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
