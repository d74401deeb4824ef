/*
 * Defines a village NPC that greets the hero once on sight, runs a chain of dialogue windows,
 * trades a BlacksmithHammer or a Likeness of Zorya for blessed items, and drops a Lyre after
 * Statistics.Level26Visited is set. interact() picks the conversation from the hero's INT,
 * inventory and seenBefore, and otherwise routes to talk() or tell(). tell() chooses its window
 * from the static flags spoken and lyreDrop together with Level26Visited, and follow-up windows
 * chain through tell2(), tell7() and the trade methods by the onSelect index. Those flags are
 * static, so every instance shares them; the bundle methods persist them and reset() clears them.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.BlacksmithHammer;
import com.dalraren.ChernogFOTMArepub.items.BlessedHammer;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.LikenessOfZorya;
import com.dalraren.ChernogFOTMArepub.items.Lyre;
import com.dalraren.ChernogFOTMArepub.items.PrayerFlag;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse1;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.BarkeepSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndBlaisVadimGeneralDialogue;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndBlaisVadimDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class BlaisVadim extends NPC {

	private static final String TXT_INTRO = "You have awoken! I thought you were dead for sure!";
	private static final String TXT_NAME = "Blais Vadim";
	private static final String TXT_NAME_GENERIC="Priest";
	/**
	 * Static, so shared by every instance; tell() sets it when the Lyre is dropped, it is saved
	 * under LYRE, and reset() clears it.
	 */
	private static boolean lyreDrop;

	private static final String TXT_DIALOGUE1 = "I thought I was going to have to cut that helmet off your head!\n" +
			"\n" +
			"You washed up on our shores two days ago, lashed to some wreckage.\n" +
			"\n" +
			"I think you were on that merchant ship that got attacked by the Kraken.\n" +
			"\n" +
			"And since you have a helmet that can't be taken off, and you were on that merchant ship, then that must mean that your are " +
			"CHERNOG: MERCENARY OF REPUTE!";

	private static final String TXT_DIALOGUE2 = "Krauf Seeline, our village Headman will want to see you.\n" +
			"\n" +
			"You can find him on the north end of our island, probably contemplating his recent loss.";

	private static final String TXT_DIALOGUE3 = "You must have been on that merchant ship that got attacked by the Kraken.";

	private static final String TXT_DIALOGUE4 = "And if you have a helmet that can't be taken off, and you were on that merchantship, then that must mean that you are " +
			"CHERNOG: MERCENARY OF REPUTE!";

	private static final String TXT_DIALOGUE5 = "Follow me.";

	private static final String TXT_DIALOGUE6 = "Follow me.";

	private static final String TXT_DIALOGUE7 = "Follow me.";

	private static final String TXT_DIALOGUE8 = "Follow me.";

	private static final String TXT_DIALOGUE9 = "Follow me.";

	private static final String TXT_DIALOGUE10 = "If the pirate fortress is unapproachable, we must seek aid.\n" +
			"\n" +
			"Chernog, you must enter the LOST CITY OF FROTH and seek out the idol protected by the fabled Sea Ogre, YIM OF FROTH.";

	private static final String TXT_DIALOGUE11 = "Only the idol will have enough power to get you into the fortress. In order to gain access to the LOST CITY OF FROTH, you must unravel the ancient secrets of the city.  \n" +
			"  \n" +
			" Sadly, Zorya cannot guide us here. "  ;
	private static final String TXT_DIALOGUE12 = "The only way forward is for you to take this OGRIAN lyre and search the islands of the SEBANYAN ARCHIPELAGO.  \n" +
			"  \n" +
			" Seek out islands and information that will help you gain access the lost city. \n"+
			" Please return here if you find items you do not understand. I may be able to help identify them."  ;

	private static final String TXT_DIALOGUE13 = "I'm basically out of stuff to say.";

	private static final String TXT_DIALOGUE14 = "You had no possessions when you washed up, I'm afraid. \n" +
			"\n" +
			"Some of the villagers may be able to help you.\n" +
			"\n" +
			"Also, if you come into some coin, Krelmin may have something useful in his store.";

	private static final String TXT_LOWINT = "Maw maw mawmmawmaw maw maw maw. Maw? Maw maw maw!";

	private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
	private static final String TXT_ANSWER_END = "END";

	private static final String TXT_DIALOGUE_HAMMER = 	"Oh! A fine hammer you have there. If bless it, it will be able to purify tainted altars. May I?";
	private static final String TXT_ANSWERY		="YES";
	private static final String TXT_ANSWERN		="NO";
	private static final String TXT_ANSWERN_LOWINT = "PIRAAT SIP!";
	private static final String TXT_ANSWERY_LOWINT = "Grink?";

	private static final String TXT_DIALOGUE_LIKENESS =	"Oh! A fine Likeness of Zorya you have there. Would you trade it to me for this prayer flag? It will begin glowing if Zorya sees fit to give you direct guidance.";
	private static final String TXT_DIALOGUE_LIKENESSY = "Praise Zorya!";
	private static final String TXT_DIALOGUE_LIKENESSN = "Very well, but I will always be willing to honour my offer, should you change your mind.";

	private static final String TXT_HELLOAGAIN = "In Zorya's name we pray this...";
	private static final String TXT_FAREWELL = "Fare thee well, Chernog.";

	/**
	 * Per-instance flag set on the first sighting in act() or the first interact(); interact()
	 * offers trades or calls talk() only once it is true.
	 */
	private boolean seenBefore=false;
	/**
	 * Written to and read from the bundle like lyreDrop. Only reset() and tell2() change it.
	 */
	private static boolean spoken = false;
	/**
	 * Bundle keys; restoreFromBundle must read the same keys storeInBundle writes for state to
	 * survive a save and load.
	 */
	private static final String SEEN	= "seenBefore";
	private static final String LYRE 	= "lyreDrop";
	private static final String SPOKEN	= "spoken";

	{
		name = TXT_NAME;
		spriteClass = BarkeepSprite.class;
	}
	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);
		bundle.put(SEEN, seenBefore);
		bundle.put(LYRE, lyreDrop);
		bundle.put(SPOKEN, spoken);
	}

	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		seenBefore  = bundle.getBoolean(SEEN);
		// lyreDrop and spoken are static, so restoring one NPC overwrites the values every
		// instance sees.
		lyreDrop    = bundle.getBoolean(LYRE);
		spoken      = bundle.getBoolean(SPOKEN);
	}

	@Override
	public void move(int step) {
		super.move(step);
	}

	/**
	 * Returns false when rooted or when Dungeon.findPath returns -1 over passable cells in the
	 * field of view; otherwise takes that one step and returns true.
	 */
	@Override
	protected boolean getCloser(int target) {
		if (rooted) {
			return false;
		}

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

	/**
	 * Each turn greets once when the hero can see this cell, Level1Visited is unset and seenBefore
	 * is false; it then calls throwItem(), faces the hero and spends one TICK, always returning
	 * true.
	 */
	@Override
	protected boolean act() {
		if (Dungeon.visible[pos] && !Statistics.Level1Visited) {
			if (!seenBefore) {
				niceYell(Utils.format(TXT_INTRO, Dungeon.hero.className()));
				seenBefore=true;
			} if (Dungeon.visible[pos] && Statistics.Level1Visited) {
				if (!seenBefore) {
					niceYell(Utils.format(TXT_HELLOAGAIN, Dungeon.hero.className()));
					seenBefore=true;
				}
			}
		}
		throwItem();
		sprite.turnTo(pos, Dungeon.hero.pos);
		spend(TICK);
		return true;
	}

	/**
	 * Any damage, whatever its amount, calls flee() instead of the superclass damage handling, so
	 * HP is never lowered here.
	 */
	@Override
	public void damage(int dmg, Object src) {
		yell("I'm calling in your tab, you piece of trash!");
		flee();
	}

	/**
	 * Any buff makes the NPC flee; the buff is not passed on to the superclass.
	 */
	@Override
	public void add(Buff buff) {
		flee();
	}

	/**
	 * Destroys every FOR_SALE heap on the level with a particle burst, then removes this NPC and
	 * its sprite and calls spawnAggro().
	 */
	protected void flee() {

		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get(heap.pos).burst(ElmoParticle.FACTORY, 4);
				heap.destroy();
			}
		}

		destroy();

		sprite.killAndErase();
		CellEmitter.get(pos).burst(ElmoParticle.FACTORY, 6);

		spawnAggro();
	}

	/**
	 * Clears both static flags and WndBlaisVadimDialogue.allSpoken, so the first conversation and
	 * the Lyre drop can happen again; always returns true.
	 */
	@Override
	public boolean reset() {
		spoken = false;
		lyreDrop = false;
		WndBlaisVadimDialogue.allSpoken = false;
		return true;
	}

	@Override
	public String description() {
		return
				"This guy looks like a bad motherfucker.";
	}

	/**
	 * Adds the NPC only when Dungeon.depth is 10, at the fixed cell 1025, and registers that cell
	 * with Actor.occupyCell.
	 */
	public static void spawn( VillageHouse1 level) {
		if (Dungeon.depth == 10) {
			BlaisVadim npc = new BlaisVadim();
			do {
				npc.pos=1025;
			} while (npc.pos == -1);
			level.mobs.add(npc);
			Actor.occupyCell(npc);
		}
	}

	public void spawnAggro() {
	}

	/**
	 * Before Level1Visited is set the first-meeting dialogue window opens; afterwards the general
	 * dialogue window opens.
	 */
	public void talk() {
		if (!Statistics.Level1Visited) {
			GameScene.show(new WndBlaisVadimDialogue());
		}
		else if (Statistics.Level1Visited) {
			GameScene.show(new WndBlaisVadimGeneralDialogue());
		}
	}

	/**
	 * Checks run in order: low-INT window, Likeness offer, hammer offer, first greeting, then
	 * talk(); a hero holding both items is offered only the Likeness trade.
	 */
	@Override
	public void interact() {

		// At INT of -3 or lower a garbled window is shown, and the checks below still run after
		// it.
		if (Dungeon.hero.INT<=-3){
			GameScene.show(
					new WndOptions(TXT_NAME, TXT_LOWINT,TXT_ANSWERY_LOWINT,TXT_ANSWERN_LOWINT) {
						@Override
						protected void onSelect(int index) {
							switch (index) {
								case 0:

									break;
								case 1:
									Dungeon.hero.resume();

									break;
							}
						}
					}
			);
		}
		sprite.turnTo(pos, Dungeon.hero.pos);
		Dungeon.hero.belongings.getItem(LikenessOfZorya.class);
		Dungeon.hero.belongings.getItem(BlacksmithHammer.class);

		if (seenBefore && Dungeon.hero.belongings.getItem(LikenessOfZorya.class)!=null ) {
			GameScene.show(

					new WndOptions(TXT_NAME, TXT_DIALOGUE_LIKENESS, TXT_ANSWERY, TXT_ANSWERN) {
						@Override
						protected void onSelect(int index) {
							switch (index) {
								case 0:
									tellyes();
									break;
								case 1:
									Dungeon.hero.resume();
									tellno();
									break;
							}
						}
					}
			);
		}
		else if (seenBefore && Dungeon.hero.belongings.getItem(BlacksmithHammer.class)!=null ) {
			GameScene.show(

					new WndOptions(TXT_NAME, TXT_DIALOGUE_HAMMER, TXT_ANSWERY, TXT_ANSWERN) {
						@Override
						protected void onSelect(int index) {
							switch (index) {
								case 0:
									tellyesHammer();
									break;
								case 1:
									Dungeon.hero.resume();
									tellnoHammer();
									break;
							}
						}
					}
			);
		}
		else if (!seenBefore) {
			// First interaction opens tell() and then marks seenBefore, so later interactions
			// reach the trade offers or talk().
			tell(TXT_INTRO);
			seenBefore=true;
		} else if (seenBefore) {
			talk();
		}
	}


	/**
	 * tell() chooses its window from Level26Visited, spoken and lyreDrop, so the text each of
	 * these hooks passes does not change what appears.
	 */
	public static void BlaisVadimDialogue1() {
		tell(TXT_DIALOGUE1);

	}
	public static void BlaisVadimDialogue2() {
		tell(TXT_DIALOGUE2);

	}
	public static void BlaisVadimDialogue3() {
		tell(TXT_DIALOGUE3);

	}
	public static void BlaisVadimDialogue4() {
		tell(TXT_DIALOGUE4);

	}
	public static void BlaisVadimDialogue5() {
		tell(TXT_DIALOGUE5);

	}
	public static void BlaisVadimDialogue6() {
		tell(TXT_DIALOGUE6);

	}
	public static void BlaisVadimDialogue7() {
		tell(TXT_DIALOGUE13);

	}

	/**
	 * All six general dialogue hooks pass Rumors.RUMOR to tell() and so behave the same.
	 */
	public static void BlaisVadimGeneralDialogue1() {
		tell(Rumors.RUMOR);

	}
	public static void BlaisVadimGeneralDialogue2() {
		tell(Rumors.RUMOR);

	}
	public static void BlaisVadimGeneralDialogue3() {
		tell(Rumors.RUMOR);

	}
	public static void BlaisVadimGeneralDialogue4() {
		tell(Rumors.RUMOR);

	}
	public static void BlaisVadimGeneralDialogue5() {
		tell(Rumors.RUMOR);

	}
	public static void BlaisVadimGeneralDialogue6() {
		tell(Rumors.RUMOR);

	}



	/**
	 * Four cases: before Level26Visited, a rumor if spoken is set, otherwise the opening story
	 * whose index 1 leads to tell2(); after it, the first call drops the Lyre and starts the
	 * tell7() chain, and later calls show a rumor.
	 */
	private static void tell( String format, Object ... args ) {
		if (!Statistics.Level26Visited && spoken) {
			GameScene.show(new WndDialogue(TXT_NAME,Rumors.RUMOR,
					TXT_ANSWER_END)
			{});
		} else if (!Statistics.Level26Visited && !spoken) {
			GameScene.show(
					new WndDialogue( TXT_NAME, TXT_DIALOGUE1,
							TXT_ANSWER_CONTINUE)
					{
						@Override
						protected void onSelect(int index) {
							switch (index ) {
								case 1: {
									// tell2() sets spoken only when its own index 1 is picked, so
									// later calls to tell() show a rumor instead of this story.
									tell2();
								}
								break;
								case 0: {

									GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE3,TXT_ANSWER_END));
								}
								break;


							}
							;
						}
					} );
		}
		else if (Statistics.Level26Visited && !lyreDrop) {
			// The Lyre is dropped at the hero's cell once: lyreDrop is set with it.
			lyreDrop = true;
			// drop() returns the heap at the hero's cell, whose sprite then plays the drop
			// animation.
			Dungeon.level.drop(new Lyre(), Dungeon.hero.pos).sprite.drop();

			GameScene.show(
					new WndDialogue( TXT_NAME, TXT_DIALOGUE10,
							TXT_ANSWER_CONTINUE)
					{
						@Override
						protected void onSelect(int index) {
							switch (index ) {
								case 1: {
									tell7();
								}
								break;


							}
							;
						}
					} );

		}
		else if (Statistics.Level26Visited && lyreDrop) {

			GameScene.show(new WndDialogue(TXT_NAME,Rumors.RUMOR,TXT_ANSWER_END)
			{
				@Override
				protected void onSelect(int index) {
					switch ( index ) {
						// Picking index 1 on this rumor window runs no further code.
						case 1: {

						}break;
					}
				}
			});
		}
	}

	/**
	 * Index 1 shows the possessions note and sets spoken, ending the first conversation; index 0
	 * shows a one-line window and leaves spoken unchanged.
	 */
	private static void tell2() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE2,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME, TXT_DIALOGUE14, TXT_ANSWER_END));
								spoken = true;
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE5,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );

	}

	/**
	 * Starts the chain tell3, tell4, tell5, tell6, where index 1 moves to the next link and index
	 * 0 ends with TXT_DIALOGUE7.
	 */
	private static void tell3() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE3,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								tell4();
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE7,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );

	}

	/**
	 * Second link of the chain: index 1 goes on to tell5().
	 */
	private static void tell4() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE4,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								tell5();
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE7,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Third link of the chain: index 1 goes on to tell6().
	 */
	private static void tell5() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE5,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								tell6();
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE7,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Last link of the chain: index 1 ends on TXT_DIALOGUE13.
	 */
	private static void tell6() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE6,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE13,TXT_ANSWER_END));
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE7,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}
	/**
	 * Reached only from the Lyre branch of tell(); index 1 shows the final instructions about the
	 * archipelago.
	 */
	private static void tell7() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE11,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_DIALOGUE12,
										TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}


	/**
	 * Only index 1 completes the trade: the Likeness is taken from the backpack through getZorya
	 * and detach, and a PrayerFlag is dropped at the hero's cell; index 0 only says farewell.
	 */
	private static void tellyes() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE_LIKENESSY,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,
										TXT_ANSWER_END));
								// interact() opens this path only when getItem found a
								// LikenessOfZorya in the hero's belongings.
								Item likeness = Dungeon.hero.belongings.getZorya(LikenessOfZorya.class);
								likeness.detach(Dungeon.hero.belongings.backpack);
								Dungeon.level.drop(new PrayerFlag(), Dungeon.hero.pos).sprite.drop();
							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));


							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Both indices end with the farewell and nothing changes hands, so the offer appears again on
	 * the next interaction while the Likeness is still held.
	 */
	private static void tellno() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE_LIKENESSN,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,
										TXT_ANSWER_END));

							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Same flow as tellyes with the same opening reply text: index 1 removes the BlacksmithHammer
	 * via getHammer and detach and drops a BlessedHammer at the hero's cell.
	 */
	private static void tellyesHammer() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE_LIKENESSY,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,
										TXT_ANSWER_END));
								Item hammer = Dungeon.hero.belongings.getHammer(BlacksmithHammer.class);
								hammer.detach(Dungeon.hero.belongings.backpack);
								Dungeon.level.drop(new BlessedHammer(), Dungeon.hero.pos).sprite.drop();

							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));

							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Declining keeps the hammer, so the offer returns on the next interaction while the hammer is
	 * held and no Likeness is.
	 */
	private static void tellnoHammer() {
		GameScene.show(
				new WndDialogue( TXT_NAME, TXT_DIALOGUE_LIKENESSN,
						TXT_ANSWER_CONTINUE)
				{
					@Override
					protected void onSelect(int index) {
						switch (index ) {
							case 1: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,
										TXT_ANSWER_END));

							}
							break;
							case 0: {

								GameScene.show(new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
							}
							break;


						}
						;
					}
				} );
	}

	/**
	 * Until a monster quest is assigned, each call rolls Random.Int(1, 4) to pick a branch that
	 * tells a rumor and may start a mystery, monster or fetch quest. Once one is assigned, calls
	 * report completion through monsterSlain() or ask about progress.
	 */
	public static void quests(){
		QuestGenerator npcQuestGenerator = new QuestGenerator();

		if (!QuestGenerator.monsterQuest.questAssigned){

			switch (Random.Int(1, 4)) {
				case 0:
					tell(Rumors.RUMOR);
					break;
				case 1:
					tell(Rumors.RUMOR);
					QuestGenerator.mystery();
					break;
				case 2:
					tell(Rumors.RUMOR);
					npcQuestGenerator.monster();
					// Setting questAssigned stops the random rolls; every later call takes the
					// else branch below.
					QuestGenerator.monsterQuest.questAssigned=true;
					break;
				case 3:
					tell(Rumors.RUMOR);
					QuestGenerator.fetch();
					break;
				case 4:
					tell(Rumors.RUMOR);
					QuestGenerator.fetch();
					break;
			}

					}
		else {
			// Neither flag is cleared here, so monsterSlain() runs again on each call while
			// questCompleted stays true.
			if (QuestGenerator.monsterQuest.questCompleted) {
				GLog.p("Congratulations! I knew I could count on you.");
				npcQuestGenerator.monsterSlain();
			}
			else{GLog.i("How is that quest going?");}
		}

	}
	}
