/*
 * Tests that saving and continuing bring a run back. Each test plays through Play, ends the
 * program with Game.instance.finish(), starts it again, and picks Continue with input "2". Saves
 * go to a JUnit temporary folder named through the chernog.saves system property. The property is
 * set before each test and restored after it, so every test starts with an empty folder. The
 * checks cover position, gold, items, heaps, mobs, quest flags, quick slots, shrine counts, the
 * kill bonus and static flags such as Labrador.rescued, and that a new game clears them.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Dragonoid;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllan;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.CornelisuCorpse;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.items.rings.DiamondRing;
import com.dalraren.ChernogFOTMArepub.items.rings.EmeraldRing;
import com.dalraren.ChernogFOTMArepub.items.rings.MatteoRing;
import com.dalraren.ChernogFOTMArepub.items.rings.RubyRing;
import com.dalraren.ChernogFOTMArepub.items.rings.SapphireRing;
import com.dalraren.ChernogFOTMArepub.items.skills.LeapAttack;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.Spear;
import com.dalraren.ChernogFOTMArepub.ui.QuickSlot;
import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;
import com.dalraren.noosa.Game;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SaveTest {

	@Rule
	public TemporaryFolder saves = new TemporaryFolder();

	/**
	 * Read when JUnit builds the test instance, one per test method, which is before useOwnFolder
	 * changes the property.
	 */
	private final String before = System.getProperty( "chernog.saves" );

	@Before
	public void useOwnFolder() {
		System.setProperty( "chernog.saves", saves.getRoot().getPath() );
	}

	@After
	public void restoreFolder() {
		// A property that was unset before becomes "saves" rather than being cleared, because
		// System.setProperty rejects a null value.
		System.setProperty( "chernog.saves", before != null ? before : "saves" );
	}

	@Test
	public void continueBringsBackTheRunAsItWasLeft() {
		// The fresh folder holds no save yet, so the start screen offers no Continue.
		assertFalse( Play.start().contains( "Continue" ) );
		Play.newGame();
		Dungeon.level.drop( new IronKey(), 1275 );
		Dungeon.level.drop( new Gold( 42 ), 1276 );
		Play.touch( 1275 );
		Play.touch( 1276 );
		Labrador.rescued = true;
		QuestGenerator.monsterQuest.questAssigned = true;
		QuestGenerator.monsterQuest.monsterQuest = true;
		// A second Tutorial, the first one kept as it was left, with its Labrador.
		Dungeon.travel( 3, 1276 );
		Dungeon.level.mobs.removeIf( mob -> mob instanceof Labrador );
		Dungeon.level.drop( new Gold( 7 ), 1280 );
		// After finish(), the next Play.start() builds a new program, so what the asserts below
		// see must come from the saved run.
		Game.instance.finish();

		assertTrue( Play.start().contains( "[2] Continue" ) );
		assertTrue( Play.input( "2" ).startsWith( "=== GameScene" ) );
		assertEquals( 1276, Dungeon.hero.pos );
		assertEquals( 42, Dungeon.gold );
		assertNotNull( Dungeon.hero.belongings.getItem( IronKey.class ) );
		// The heap checked is the one dropped in the second Tutorial, where the hero stood at the
		// save.
		assertEquals( 7, Dungeon.level.heaps.get( 1280 ).peek().quantity );
		assertTrue( Dungeon.level.mobs.stream().noneMatch( mob -> mob instanceof Labrador ) );
		assertTrue( Labrador.rescued );
		assertTrue( QuestGenerator.monsterQuest.questAssigned );
		assertTrue( Statistics.Level3Visited );

		// A new game after continuing must reset gold, the key and the rescue flag.
		Play.newGame();
		assertEquals( 0, Dungeon.gold );
		assertNull( Dungeon.hero.belongings.getItem( IronKey.class ) );
		assertFalse( Labrador.rescued );
	}

	@Test
	public void continueKeepsWhatTheTalksAndTheFightsSettledAndTheQuickSlots() {
		Play.newGame();
		// Krauf's YES: he heads for the Hardy Ram, and a turn later its captain waits on the deck.
		Dungeon.travel( 1, 1375 );
		KraufSeeline.exit = true;
		Play.touch( Dungeon.hero.pos );
		// Blais's first lines, to their END.
		Dungeon.travel( 10, 1375 );
		Play.touch( 1025 );
		for (String answer : new String[]{ "0", "0", "0", "0", "1" }) {
			Play.input( answer );
		}
		// No quest sent the hero after the dragon; he kills it all the same.
		QuestGenerator.monsterQuest.monsterQuest = false;
		Dungeon.travel( 48, 1151 );
		Play.touch( 1152 );
		// findFirst().get() throws NoSuchElementException, failing the test, if no Dragonoid is on
		// the level.
		Dungeon.level.mobs.stream().filter( mob -> mob instanceof Dragonoid ).findFirst().get().die( null );
		// Back from the cave, the hero tells Cornelisu of no door and gets his key.
		Dungeon.travel( 105, 1144 );
		Dungeon.travel( 30, 1375 );
		Play.touch( 1175 );
		Play.input( "1" );
		Play.input( "0" );
		Play.input( "0" );
		Spear spear = new Spear();
		LeapAttack leap = new LeapAttack();
		spear.collect( Dungeon.hero.belongings.backpack );
		leap.collect( Dungeon.hero.belongings.backpack );
		// The quick slots are set directly; after the restart the screen must name both items.
		QuickSlot.ranged = spear;
		SkillQuickSlot.skill = leap;
		Game.instance.finish();

		Play.start();
		String screen = Play.input( "2" );
		assertTrue( screen.contains( "Ranged: spear" ) && screen.contains( "Skill: leap attack skill" ) );
		assertTrue( Play.top( Play.touch( 1175 ) ).contains( "Talk" ) );
		Play.input( "1" );
		Dungeon.travel( 10, 1375 );
		Play.touch( 1025 );
		String rumour = Play.top( Play.input( "0" ) );
		// Once his first lines were heard, Talk gives a rumour naming Blais Vadim instead of the
		// opening lines.
		assertTrue( rumour.contains( "Blais Vadim" ) && !rumour.contains( "washed up" ) );
		Play.input( "0" );
		Play.input( "1" );
		Dungeon.travel( 1, 1375 );
		Play.touch( Dungeon.hero.pos );
		// Exactly one RamKraufSeeline on the deck shows that the earlier YES held across the
		// restart.
		assertEquals( 1, Dungeon.level.mobs.stream().filter( mob -> mob instanceof RamKraufSeeline ).count() );
		Dungeon.travel( 48, 1151 );
		Play.touch( 1152 );
		// The dragon killed before the save stays dead on the hero's return.
		assertTrue( Dungeon.level.mobs.stream().noneMatch( mob -> mob instanceof Dragonoid ) );

		// Cornelisu's YES: he leaves for the cave, and lies there on the hero's next visit.
		Dungeon.travel( 30, 1375 );
		CornelisuAllan.exit = true;
		Play.touch( 1325 );
		Game.instance.finish();
		Play.start();
		Play.input( "2" );
		Dungeon.travel( 105, 1144 );
		Play.touch( 1143 );
		assertTrue( Dungeon.level.heaps.values().stream().anyMatch( heap -> heap.peek() instanceof CornelisuCorpse ) );
	}

	/**
	 * True when any heap on the current level holds a GoldenOrb anywhere in its item list, not
	 * only on top.
	 */
	private static boolean orbLies() {
		return Dungeon.level.heaps.values().stream()
				.anyMatch( heap -> heap.items.stream().anyMatch( item -> item instanceof GoldenOrb ) );
	}

	@Test
	public void continueKeepsTheOfferingsTheShrinesHaveCounted() {
		// The pit room (its first plate raises the path) and the second shrine: three spears, then three more.
		for (int depth : new int[]{ 118, 42 }) {
			Play.newGame();
			Dungeon.travel( depth, 1372 );
			Play.touch( 1322 );
			List<Integer> raised = new ArrayList<>();
			// Collects, in index order, every one of the 2500 cells whose map value is 247; the
			// spears go on the first six of these.
			for (int cell = 0; cell < 2500; cell++) {
				if (Dungeon.level.map[cell] == 247) {
					raised.add( cell );
				}
			}
			for (int i = 0; i < 6; i++) {
				// The restart comes after the third spear, so the count of the first three must
				// come from the save for the sixth to bring the orb.
				if (i == 3) {
					Game.instance.finish();
					Play.start();
					Play.input( "2" );
				}
				Dungeon.level.drop( new KoboldSpear(), raised.get( i ) );
			}
			assertTrue( orbLies() );
		}

		// The ring riddle: two rings, then one of them again, then the other two.
		Play.newGame();
		Dungeon.travel( 125, 1372 );
		Dungeon.level.drop( new RubyRing(), 919 );
		Dungeon.level.drop( new SapphireRing(), 925 );
		Game.instance.finish();
		Play.start();
		Play.input( "2" );
		Dungeon.level.drop( new RubyRing(), 919 );
		Dungeon.level.drop( new DiamondRing(), 1072 );
		// Ruby, sapphire, ruby again and diamond do not yet bring the orb; the emerald, the fourth
		// kind, does.
		assertFalse( orbLies() );
		Dungeon.level.drop( new EmeraldRing(), 772 );
		assertTrue( orbLies() );
	}

	@Test
	public void aContinuedRunDoesNotEarnItsKillBonusAgain() {
		Play.newGame();
		Statistics.enemiesSlain = 4;
		Dungeon.hero.weaponBonus = 1;
		Game.instance.finish();
		// A new program, which has seen no kills.
		Statistics.slayer1 = false;
		Play.start();
		Play.input( "2" );
		Dungeon.travel( 48, 1151 );
		Play.touch( 1152 );
		Dungeon.level.mobs.stream().filter( mob -> mob instanceof Dragonoid ).findFirst().get().die( null );
		// The fifth kill comes after the restart and must leave weaponBonus at 1, not raise it to
		// 2.
		assertEquals( 1, Dungeon.hero.weaponBonus );
	}

	@Test
	public void theLabradorsRescueOutlastsHimAndALabradorSavedBeforeIt() {
		Play.newGame();
		Dungeon.travel( 16, 1667 );
		new MatteoRing().collect( Dungeon.hero.belongings.backpack );
		Dungeon.switchLevel( Dungeon.level, 560 );
		Play.touch( 509 );
		Play.input( "0" );
		Game.instance.finish();

		Play.start();
		Play.input( "2" );
		assertTrue( Labrador.rescued );
		// The Tutorial and its Labrador, as the hero left them before the rescue.
		Dungeon.travel( 3, 1276 );
		// Going back to the Tutorial, saved before the rescue, must not clear the static rescue
		// flag.
		assertTrue( Labrador.rescued );
	}

	@Test
	public void aDamagedSaveFallsBackToTheStartAndDeathDeletesTheSave() throws Exception {
		Play.newGame();
		// Overwrites the save with cut-off JSON so that loading it fails.
		Files.write( saves.getRoot().toPath().resolve( "warrior.dat" ),
				"{\"hero\":{".getBytes( StandardCharsets.UTF_8 ) );
		Play.start();
		// Continue on a damaged save returns to the start screen instead of the game.
		assertTrue( Play.input( "2" ).startsWith( "=== StartScene" ) );

		Play.newGame();
		Hero.reallyreallyDie( null );
		Game.instance.finish();
		// After the hero's death and a restart, the start screen shows no Continue.
		assertFalse( Play.start().contains( "Continue" ) );
	}
}
