/*
 * Plays through the lighthouse tower on depth 53. Before every test, IslandsTest.arrive places a
 * fresh hero with ten thousand health on the landing cell 1816. Each test is a fixed sequence of
 * menu inputs, where "0" takes the first option and "1" the second, and it checks the top window
 * of the returned screen. A JUnit temporary folder is set as the chernog.saves system property for
 * each test. Afterwards the old value is put back, or "saves" when there was none. Tests that
 * change Statistics.timesDied restore the old count in a finally block.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.AggroExxoh;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Exxoh;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AeliseSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AggroAelise;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.Sword;
import com.dalraren.ChernogFOTMArepub.levels.overworld.IslandsTest;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lighthouse tower: the Mad Admiral, Exxoh and Aelise, and the two ways its story ends. */
public class TowerTest {

	/**
	 * Cells where the level places the three tower characters; touching one starts its talk or
	 * attacks it.
	 */
	private static final int ADMIRAL = 1815, EXXOH = 1818, AELISE = 1718;

	@Rule
	public TemporaryFolder saves = new TemporaryFolder();

	/**
	 * Read when the instance is built, before climbTheTower replaces it, so restoreFolder can put
	 * it back.
	 */
	private final String before = System.getProperty( "chernog.saves" );

	@Before
	public void climbTheTower() {
		// Set before arrive starts the game, so saves for this run go into the temporary folder.
		System.setProperty( "chernog.saves", saves.getRoot().getPath() );
		Hero hero = IslandsTest.arrive( 53, 1816 );
		hero.HP = hero.HT = 10000;
	}

	@After
	public void restoreFolder() {
		// System.setProperty rejects a null value, so a missing original becomes "saves".
		System.setProperty( "chernog.saves", before != null ? before : "saves" );
	}

	/** Talks with Exxoh up to his question. */
	private static String askExxoh() {
		// Opens Exxoh's talk and takes option 0 four times; the top window of the last screen
		// holds his question.
		Play.touch( EXXOH );
		for (int i = 0; i < 3; i++) {
			Play.input( "0" );
		}
		return Play.top( Play.input( "0" ) );
	}

	/** The hero spends turns on his cell. */
	private static void waitTurns( int turns ) {
		for (int i = 0; i < turns; i++) {
			// Each touch on the hero's own cell spends one turn and lets the other actors act.
			Play.touch( Dungeon.hero.pos );
		}
	}

	@Test
	public void refusingExxohTurnsHimOnTheHeroAndStrikingHimDownEndsTheStory() {
		assertTrue( askExxoh().contains( "Will you yield?" ) );
		// Option 1 refuses his question, and the next choices lead from his reply into the fight.
		assertTrue( Play.top( Play.input( "1" ) ).contains( "Die for your foolishness!" ) );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "YOU CUR!" ) );
		Play.input( "0" );
		Play.input( "1" );
		waitTurns( 1 );
		Char exxoh = Actor.findChar( EXXOH );
		assertTrue( exxoh instanceof AggroExxoh );
		assertEquals( 1, Dungeon.level.mobs.stream().filter( mob -> mob instanceof AggroExxoh ).count() );

		// At 1 HP any hit kills him; the loop is capped at 50 tries so the test cannot run
		// forever, and it stops as soon as he dies.
		exxoh.HP = 1;
		String screen = "";
		for (int i = 0; i < 50 && exxoh.isAlive(); i++) {
			screen = Play.touch( EXXOH );
		}
		// The killing touch must bring up the end scene.
		assertTrue( screen.startsWith( "=== EndScene" ) );
		assertTrue( Play.top( screen ).contains( "Chernog strikes down Exxoh" ) );
	}

	@Test
	public void exxohsSecondTalkOpensWithHisSecondLine() {
		Play.touch( EXXOH );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "I will do as my Admiral commands!" ) );
		// Two backs close the talk after its first line, and the next option 0 must resume with
		// the second line instead of starting over.
		Play.input( "back" );
		Play.input( "back" );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "I will not let you leave this place alive" ) );
	}

	@Test
	public void yieldingToExxohJoinsThePiratesEndsTheRunAndANewRunForgetsIt() {
		askExxoh();
		// After the question, option 0 yields, and five more pages lead to the joining message.
		Play.input( "0" );
		for (int i = 0; i < 4; i++) {
			Play.input( "0" );
		}
		String screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Chernog joins the pirates" ) );
		// The end panel comes first, then back reaches the start screen, which must offer no
		// Continue for the ended run.
		assertTrue( Play.input( "0" ).startsWith( "=== EndPanelScene" ) );
		screen = Play.input( "back" );
		assertTrue( screen.startsWith( "=== StartScene" ) );
		assertFalse( "the ended run is not kept", screen.contains( "Continue" ) );

		// Option 0 on the start screen begins a new run, which must clear Exxoh's static spoken
		// and helping flags.
		Play.input( "0" );
		assertFalse( Exxoh.spoken || Exxoh.helping );
	}

	@Test
	public void aeliseHelpsOnYesOnlyAndATapThenBringsHerToFightExxoh() {
		Play.touch( AELISE );
		for (int i = 0; i < 3; i++) {
			Play.input( "0" );
		}
		assertTrue( Play.top( Play.input( "0" ) ).contains( "Should I help you?" ) );
		// Option 1 declines her offer, so none of her three flags is set yet.
		Play.input( "1" );
		Play.input( "0" );
		assertFalse( AeliseSeeline.helping || AeliseSeeline.spoken || AeliseSeeline.exit );

		assertTrue( Play.top( Play.input( "0" ) ).contains( "I tried to stab" ) );
		for (int i = 0; i < 3; i++) {
			Play.input( "0" );
		}
		Play.input( "0" );
		for (int i = 0; i < 3; i++) {
			Play.input( "0" );
		}
		assertTrue( Play.top( Play.input( "0" ) ).contains( "For Seahazel! For my Father!" ) );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "give me a tap" ) );
		// Going on through her talk up to the tap request sets all three flags.
		assertTrue( AeliseSeeline.helping && AeliseSeeline.spoken && AeliseSeeline.exit );
		Play.input( "0" );
		Play.input( "1" );
		// The tap turns her into AggroAelise on the same cell.
		Play.touch( AELISE );
		assertTrue( Actor.findChar( AELISE ) instanceof AggroAelise );

		askExxoh();
		Play.input( "1" );
		Play.input( "0" );
		Play.input( "0" );
		Play.input( "1" );
		// Ten turns let her reach the hostile Exxoh; any HP he has lost counts as her fighting
		// him.
		waitTurns( 10 );
		Mob exxoh = Dungeon.level.mobs.stream().filter( mob -> mob instanceof AggroExxoh ).findFirst().get();
		assertTrue( "Aelise fights him", exxoh.HP < exxoh.HT );
	}

	@Test
	public void slainByExxohWhileAeliseFightsHimTheHeroDiesAndTheStoryDoesNotEnd() {
		// timesDied is static and this test kills the hero, so the old count is restored in
		// finally.
		int died = Statistics.timesDied;
		try {
			Play.touch( AELISE );
			for (int i = 0; i < 11; i++) {
				Play.input( "0" );
			}
			Play.input( "1" );
			Play.touch( AELISE );
			askExxoh();
			Play.input( "1" );
			Play.input( "0" );
			Play.input( "0" );
			Play.input( "1" );
			// The hero is left at 1 HP and waits up to ten turns for Exxoh to kill him.
			Dungeon.hero.HP = 1;
			String screen = "";
			for (int i = 0; i < 10 && Dungeon.hero.isAlive(); i++) {
				screen = Play.touch( Dungeon.hero.pos );
			}
			// After the death the game scene stays up and shows the cause of death; option 0 then
			// returns to the start screen.
			assertTrue( screen.startsWith( "=== GameScene" ) );
			assertTrue( Play.top( screen ).contains( "Killed by Exxoh on level 53" ) );
			assertTrue( Play.input( "0" ).startsWith( "=== StartScene" ) );
		} finally {
			Statistics.timesDied = died;
		}
	}

	@Test
	public void theAdmiralShotDownIsCountedForTheEnding() {
		assertTrue( Play.touch( ADMIRAL ).contains( "A traitor is he who does not agree with me!" ) );
		new Sword().collect( Dungeon.hero.belongings.backpack );
		Play.input( "2" );
		Play.input( "0" );
		Char admiral = Actor.findChar( ADMIRAL );
		String screen = "";
		// Each try chooses option 2 and then touches the Admiral's current position, read fresh
		// from admiral.pos; the loop is capped at 50.
		for (int i = 0; i < 50 && admiral.isAlive(); i++) {
			Play.input( "2" );
			screen = Play.touch( admiral.pos );
		}
		assertTrue( screen.contains( "where I parked" ) );
		// The kill must raise the static admiralsKilled count to exactly one.
		assertEquals( 1, Statistics.admiralsKilled );
	}
}
