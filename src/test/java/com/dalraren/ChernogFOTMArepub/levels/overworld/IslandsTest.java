/*
 * Drives whole runs through the Play harness to check the overworld islands. arrive starts a new
 * game, travels by depth and cell, switches to the game scene and runs the host's frames, so the
 * level is shown before any touch. step then moves the hero one cell without leaving the level.
 * Each test reads the text screens that Play.touch and Play.input return. arrive is public and
 * static so that other test classes can reuse it as their way in, and every test here goes through
 * it, so each begins with its own new game.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Dragonoid;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.items.DirgeOfStorms;
import com.dalraren.ChernogFOTMArepub.items.rings.MatteoRing;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.items.shiny.SmoothStone;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The islands, each reached through the table of ways as the Ram or an exit would take the hero. */
public class IslandsTest {

	/** A new run, then the hero landed on the cell of the depth, with the level shown. */
	public static Hero arrive( int depth, int cell ) {
		// Each call starts from a new game, so every arrival begins a fresh run.
		Play.newGame();
		// The travel must succeed, or the test fails here instead of later on whatever level
		// happens to be current.
		assertTrue( Dungeon.travel( depth, cell ) );
		Game.switchScene( GameScene.class );
		// Runs frames so the scene switch has taken effect before the caller touches anything.
		Host.frames( Game.instance );
		return Dungeon.hero;
	}

	/** A step onto a free cell beside the hero, not through an exit. */
	private static String step() {
		// Tries the eight neighbours in the order of Level.NEIGHBOURS8 and takes the first one
		// that fits.
		for (int n : Level.NEIGHBOURS8) {
			int cell = Dungeon.hero.pos + n;
			// A cell counts only if it is passable, holds no character, is adjacent by
			// Level.adjacent as well as by offset, and is none of the level's exits, so the step
			// can never leave the level.
			if (Level.passable[cell] && Actor.findChar( cell ) == null && Level.adjacent( Dungeon.hero.pos, cell )
					&& Arrays.stream( Dungeon.level.exits() ).noneMatch( exit -> exit == cell )) {
				return Play.touch( cell );
			}
		}
		// Reached only when all eight neighbours fail the test.
		throw new AssertionError( "no room to step" );
	}

	@Test
	public void eachIslandGreetsTheHeroWithItsNameOnHisFirstStep() {
		// Pairs of depth and landing cell, in the same order as names; depths 107 and 58 come
		// last, out of numeric order, so the two arrays must be edited together.
		int[][] landings = { { 2, 1151 }, { 4, 825 }, { 5, 923 }, { 9, 923 }, { 15, 1166 }, { 16, 1417 },
				{ 17, 1412 }, { 28, 625 }, { 49, 355 }, { 51, 1201 }, { 52, 1098 }, { 107, 923 }, { 58, 1990 } };
		String[] names = { "Pirate Island 5", "Sidequest Island 1", "Sidequest Island 2", "Lightning Island",
				"Pirate Island 1", "Sidequest Island 3", "Sidequest Island 4", "Sidequest Island 1 Pirates",
				"Pirate Island 2", "Pirate Island 3", "Pirate Island 4", "Ogrian Vault Island", "A01 Base Level" };
		for (int i = 0; i < landings.length; i++) {
			arrive( landings[i][0], landings[i][1] );
			String name = names[i];
			// The first step must show the island's heading and the second must not, so the
			// greeting appears once per arrival.
			assertTrue( name, step().contains( "== " + name + " ==" ) );
			assertFalse( name, step().contains( "== " + name + " ==" ) );
		}
	}

	@Test
	public void theLighthouseTowerStandsUpThePirateIslandsNorthPath() {
		arrive( 15, 1166 );
		// From the south landing two touches walk north; the second must put the hero on depth 53
		// at 1816, the cell where TowerTest also starts.
		Play.touch( 866 );
		Play.touch( 566 );
		assertEquals( 53, Dungeon.depth );
		assertEquals( 1816, Dungeon.hero.pos );
		// Closing the window with back shows the scene's sprites, and all three tower characters
		// must be among them.
		String screen = Play.input( "back" );
		assertTrue( screen.contains( "AdmiralSprite" ) && screen.contains( "ExxohSprite" ) && screen.contains( "AeliseSprite" ) );
	}

	@Test
	public void thePirateIslandsSouthExitsShowTheExitTile() {
		arrive( 15, 1166 );
		// On depth 15 the landing cell itself is the south exit; on depth 2 the south exit is the
		// level's exit at index 1.
		assertEquals( Terrain.EXIT_S, Dungeon.level.map[1166] );
		arrive( 2, 1151 );
		assertEquals( Terrain.EXIT_S, Dungeon.level.map[Dungeon.level.exits()[1]] );
	}

	@Test
	public void theIdolCarriedOnTheFirstIslandBringsThreePiratesOnce() {
		Hero hero = arrive( 4, 825 );
		// Large health, so the pirates' attacks cannot end the run in the middle of the test.
		hero.HP = hero.HT = 10000;
		new AncientIdol().collect( hero.belongings.backpack );
		// Splitting on the cry counts how often it occurs: three cries give four pieces, and four
		// minus one is three.
		assertEquals( 3, Play.touch( 826 ).split( "Avast!\\." ).length - 1 );
		assertEquals( 3, Dungeon.level.mobs.stream().filter( mob -> mob instanceof Pirate ).count() );
		// Stepping back calls no more pirates, so the idol's event fires once.
		assertFalse( Play.touch( 825 ).contains( "Avast" ) );
	}

	@Test
	public void theStoneAndTheDirgeLieAtopTheCliffsAndTheStoneCriesOutBelow() {
		arrive( 9, 923 );
		// Depth 9 is checked first, because the next arrive begins a new run on depth 5.
		assertTrue( Dungeon.level.heaps.get( 273 ).peek() instanceof DirgeOfStorms );

		Hero hero = arrive( 5, 923 );
		Play.touch( 373 );
		// The cliff offers Climb as option 0, which the next input takes.
		assertTrue( Play.top( Play.touch( 323 ) ).contains( "[0] Climb" ) );
		Play.input( "0" );
		Play.touch( 273 );
		Play.touch( 223 );
		Play.touch( 223 );
		assertNotNull( hero.belongings.getItem( SmoothStone.class ) );
		// Walks back down the column in steps of 50, ending at 473, just before 523 where the cry
		// must come.
		for (int cell : new int[]{ 273, 323, 373, 423, 473 }) {
			Play.touch( cell );
		}
		assertTrue( Play.touch( 523 ).contains( "CAWWWW!" ) );
		// Neither a step back nor a second step onto 523 repeats the cry.
		assertFalse( Play.touch( 473 ).contains( "CAWWWW!" ) || Play.touch( 523 ).contains( "CAWWWW!" ) );
	}

	@Test
	public void theMatteoRingFreesTheCultistIslandsLabradorAndTheRamSailsAgain() {
		// The hero lands at 1667; a touch on 1617 from there reaches the Ram's prompt.
		Hero hero = arrive( 16, 1667 );
		assertTrue( Play.top( Play.touch( 1617 ) ).contains( "The Hardy Ram won't respond" ) );
		Play.input( "0" );

		new MatteoRing().collect( hero.belongings.backpack );
		// The ring goes straight into the backpack, and switchLevel onto the same level moves the
		// hero to 560 without walking there.
		Dungeon.switchLevel( Dungeon.level, 560 );
		assertTrue( Play.top( Play.touch( 509 ) ).contains( "You managed to pull it off" ) );
		Play.input( "0" );
		assertTrue( Labrador.rescued );
		// Once rescued, the Labrador no longer stands on 509.
		assertFalse( Actor.findChar( 509 ) instanceof Labrador );

		Dungeon.switchLevel( Dungeon.level, 1667 );
		// The same touch that failed before now gives the Ram's working message.
		assertTrue( Play.top( Play.touch( 1617 ) ).contains( "the Hardy Ram is working again" ) );
	}

	@Test
	public void theMonsterQuestsDragonRisesInItsArenaAndItsDeathEndsTheQuest() {
		// Clears the monster quest's state so the test starts from a reset quest.
		QuestGenerator.monsterQuest.reset();
		arrive( 48, 1151 );
		step();
		// After the first step the dragon must be on cell 125.
		Char dragon = Actor.findChar( 125 );
		assertTrue( dragon instanceof Dragonoid );
		// Away to the world map and back: the saved level keeps its one dragon.
		Dungeon.travel( "48 west" );
		Dungeon.travel( "7 house6" );
		step();
		assertEquals( 1, Dungeon.level.mobs.stream().filter( mob -> mob instanceof Dragonoid ).count() );
		dragon = Dungeon.level.mobs.stream().filter( mob -> mob instanceof Dragonoid ).findFirst().get();
		// Damage equal to its full HT kills it at any health, and the kill must set monsterSlain.
		dragon.damage( dragon.HT, Dungeon.hero );
		assertTrue( QuestGenerator.monsterQuest.monsterSlain );
	}
}
