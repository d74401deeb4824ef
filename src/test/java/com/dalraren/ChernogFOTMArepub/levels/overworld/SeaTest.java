/*
 * Checks travel by the Hardy Ram between the islands, the world map and the ship levels. sail sets
 * GameInterlevelScene's static mode and way name, then switches to that scene and runs frames, the
 * same path a level's exit takes. Arrivals therefore go through the full interlevel step, unlike
 * Dungeon.travel by depth and cell. carry drops items on the hero's cell and touches the cell, so
 * they are picked up the normal way. Two tests build a CoreRulesTest.Field by hand to check
 * TileConstructs' painting of numbered tiles without starting a game.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip2;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip3;
import com.dalraren.ChernogFOTMArepub.actors.mobs.SeaMonster;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.BlacksmithHammer;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.items.shiny.Cup;
import com.dalraren.ChernogFOTMArepub.items.shiny.SmoothStone;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.StoreSword;
import com.dalraren.ChernogFOTMArepub.levels.CoreRulesTest;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Hardy Ram at sea: the captain, the world map, its ships and the ship levels. */
public class SeaTest {

	/** Takes the hero the way named in Dungeon's table, as a level's exit does. */
	private static Hero sail( String way ) {
		// Both statics are read by the scene, so they are set before switching to it.
		GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
		GameInterlevelScene.way = way;
		Game.switchScene( GameInterlevelScene.class );
		// Runs frames so the level change has finished by the time sail returns the hero.
		Host.frames( Game.instance );
		return Dungeon.hero;
	}

	/** Lays the items on the hero's cell and picks them up. */
	private static void carry( Item... items ) {
		// Each item is dropped on the hero's cell and picked up in turn.
		for (Item item : items) {
			Dungeon.level.drop( item, Dungeon.hero.pos );
			Play.touch( Dungeon.hero.pos );
		}
	}

	@Test
	public void theCaptainAtTheDockSailsOnlyWithASwordAndOnYes() {
		Play.newGame();
		// Setting KraufSeeline.exit directly gives the state after his village talk, in which
		// RamKraufSeeline stands at 2022.
		KraufSeeline.exit = true;
		Hero hero = sail( "7 north" );
		Play.touch( hero.pos - 1 );
		// Without a sword the captain only points the hero to the store.
		assertTrue( Play.top( Play.touch( 2022 ) ).contains( "Krelmin Thatcher runs a store" ) );
		Play.input( "0" );
		carry( new StoreSword() );
		assertTrue( Play.top( Play.touch( 2022 ) ).contains( "Shall we depart?" ) );
		// Option 1 declines, and the hero stays on depth 1.
		Play.input( "1" );
		assertEquals( 1, Dungeon.depth );
		Play.touch( 2022 );
		// Asked again and answered with option 0, the captain sails to the world map, landing at
		// 1886.
		Play.input( "0" );
		assertTrue( Dungeon.level instanceof WorldMap );
		assertEquals( 1886, hero.pos );
	}

	@Test
	public void everyDepartureLandsOnTheMarkerOfTheIslandItLeaves() {
		Play.newGame();
		// Pairs of a way name for Dungeon.travel and the name of the exit whose marker the hero
		// must land on.
		String[][] marks = { { "WORLD_MAP", "north" }, { "WORLD_MAP2", "up" }, { "WORLD_MAP3", "north" },
				{ "WORLD_MAP4", "west" }, { "WORLD_MAP5", "house1" }, { "WORLD_MAP6", "house2" },
				{ "WORLD_MAP7", "house3" }, { "EXIT_LIGHTNINGISLAND", "house4" }, { "EXIT_OGRIANVAULTISLAND", "house5" },
				{ "SHIPWRECK_EXIT", "south" }, { "SEAROC", "north" } };
		for (String[] mark : marks) {
			assertTrue( mark[0], Dungeon.travel( mark[0] ) );
			// The exit name's position in Level.EXITS is the index into this level's exits(); for
			// "up" that is its place in the list, whatever the level.
			int marker = Dungeon.level.exits()[Arrays.asList( Level.EXITS ).indexOf( mark[1] )];
			assertEquals( mark[0], marker, Dungeon.hero.pos );
		}
	}

	@Test
	public void onTheEmptyOceanTheCannonsFireAndTheCaptainTurnsBack() {
		Play.newGame();
		Hero hero = sail( "7 west" );
		// The west way puts the hero on the Ram's deck at 1072.
		assertEquals( "on the Hardy Ram's deck", 1072, hero.pos );
		// Camera shakes are counted before the step, so the cannon fire shows as an increase.
		int shakes = Camera.main.shakes;
		Play.touch( 1071 );
		assertTrue( Camera.main.shakes > shakes );
		assertTrue( Play.top( Play.touch( 1022 ) ).contains( "Their cannons are firing on us!" ) );
		// After the captain's warning, option 0 turns back to the world map at 558.
		Play.input( "0" );
		assertTrue( Dungeon.level instanceof WorldMap );
		assertEquals( 558, hero.pos );
	}

	@Test
	public void theWorldMapsEventsHappenOncePerRun() {
		// Two runs in a row, each begun with newGame, so events that happen once per run must
		// happen again in the second run.
		for (int run = 0; run < 2; run++) {
			Play.newGame();
			carry( new SmoothStone(), new AncientIdol() );
			Statistics.duration = 50;
			sail( "WORLD_MAP" );
			// The cry must come on the first touch, at 1786, and not on the next one at 1686.
			assertTrue( "two cells of sea away", Play.touch( 1786 ).contains( "CAWWWW!" ) );
			// The zoom is compared as a float with zero tolerance.
			assertEquals( 3, Camera.main.zoom, 0 );
			HashSet<Class<?>> kinds = new HashSet<>();
			for (Mob mob : Dungeon.level.mobs) {
				kinds.add( mob.getClass() );
			}
			// Exactly these five kinds; with five mobs counted below, there is one of each.
			assertEquals( new HashSet<>( Arrays.asList( SeaMonster.RottingFist.class,
					com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.RoamingFleet.class, PirateShip.class,
					PirateShip2.class, PirateShip3.class ) ), kinds );
			assertFalse( Play.touch( 1686 ).contains( "CAWWWW!" ) );
			assertEquals( 5, Dungeon.level.mobs.size() );
		}
	}

	@Test
	public void theFleetAndThePiratesTakeTheHeroOntoTheirDecks() {
		Play.newGame();
		Hero hero = sail( "WORLD_MAP" );
		// The mob is written with its full name because the level class of the same simple name in
		// this package is the one checked below.
		com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.RoamingFleet.spawnAt( hero.pos - 1 );
		Play.touch( hero.pos - 1 );
		assertTrue( Dungeon.level instanceof RoamingFleet );
		assertEquals( 1175, hero.pos );
		// Two steps, to 1174 and back to 1175, return the hero to the world map at 2446.
		Play.touch( 1174 );
		Play.touch( 1175 );
		assertTrue( "back among the waves", Dungeon.level instanceof WorldMap );
		assertEquals( 2446, hero.pos );

		PirateShip.spawnAt( hero.pos - 1 );
		// One turn on the hero's own cell beside the spawned ship is enough to be taken into
		// Ship2ShipCombat at 1040.
		Play.touch( hero.pos );
		assertTrue( Dungeon.level instanceof Ship2ShipCombat );
		assertEquals( 1040, hero.pos );
		sail( "84 east" );
		Play.touch( hero.pos + 1 );
		PirateShip3.spawnAt( hero.pos - 1 );
		Play.touch( hero.pos );
		assertTrue( Dungeon.level instanceof AdvancedShip2ShipCombat );
	}

	@Test
	public void theShipwrecksAmbushAndItsLockedCabinWithTheHammer() {
		Play.newGame();
		// The iron key is carried before sailing, for the cabin door.
		carry( new IronKey() );
		Hero hero = sail( "7 south" );
		hero.HP = hero.HT = 10000;
		// switchLevel onto the same level only moves the hero, to 782.
		Dungeon.switchLevel( Dungeon.level, 782 );
		// The first touch unlocks the door and the second goes through into ShipwreckCabin.
		assertTrue( Play.touch( 732 ).contains( "You unlock the door" ) );
		Play.touch( 732 );
		assertTrue( Dungeon.level instanceof ShipwreckCabin );
		assertTrue( Dungeon.level.heaps.get( 1022 ).peek() instanceof BlacksmithHammer );

		sail( "45 south" );
		int pirates = 0;
		for (Mob mob : Dungeon.level.mobs) {
			// Only Pirate instances are counted, so other mobs on the level do not change the
			// total of six.
			pirates += mob instanceof Pirate ? 1 : 0;
		}
		assertEquals( "the ambush on the first step", 6, pirates );
	}

	@Test
	public void theHoldShowsItsBarrelsOnce() {
		Play.newGame();
		sail( "78 down" );
		assertTrue( Play.top( Play.touch( 1123 ) ).contains( "rows and rows of explosive barrels" ) );
		Play.input( "0" );
		// A second touch in the hold shows no text in its top window, so the barrels are described
		// only once.
		assertEquals( "", Play.top( Play.touch( 1223 ) ) );
	}

	@Test
	public void theCaptainSingsHisShantyThroughAndFleesWhenHurt() {
		Play.newGame();
		sail( "16 up" );
		RamKraufSeeline captain = (RamKraufSeeline)Actor.findChar( 1617 );
		// stanza is static, so it is set on the class rather than on this captain.
		RamKraufSeeline.stanza = 3;
		assertEquals( "the line after the second", "Blow high, blow low", captain.songStanzas() );
		// A cup at 1666 marked FOR_SALE is the captain's ware; after he flees it must be gone.
		Heap goods = Dungeon.level.drop( new Cup(), 1666 );
		goods.type = Heap.Type.FOR_SALE;
		// A single point of damage is enough to make him flee on the next touch.
		captain.damage( 1, null );
		assertTrue( Play.touch( 1667 ).contains( "I'm calling in your tab" ) );
		assertFalse( Dungeon.level.mobs.contains( captain ) );
		assertNull( Dungeon.level.heaps.get( 1666 ) );
	}

	@Test
	public void theCliffColumnsRunInStepsOfSixteen() {
		Level level = new CoreRulesTest.Field();
		level.create();
		// Fills the 50 by 50 area with tile 111, so only the two cells set next stand out.
		Painter.fill( level, 0, 0, 50, 50, 111 );
		level.map[110] = 323;
		level.map[120] = 532;
		TileConstructs.paintNESWCliffs( level );
		TileConstructs.paintSWCliffs( level );
		// Tile 323 at 110 gives 419 three hundred cells on, 96 higher or six steps of sixteen; 532
		// at 120 gives 612 two hundred and fifty cells on, 80 higher or five steps.
		assertEquals( 419, level.map[110 + 300] );
		assertEquals( 612, level.map[120 + 250] );
	}

	@Test
	public void theDockedRamsRowsRunInStepsOfSixteen() {
		Level level = new CoreRulesTest.Field();
		level.create();
		level.map[110] = Terrain.DOCKED_RAM_R1T1;
		TileConstructs.paintRam( level );
		assertEquals( 523, level.map[110 + 101] );
		// Both the literal 523 and DOCKED_RAM_R3T2 are checked, which pins the constant's value to
		// the painted tile.
		assertEquals( Terrain.DOCKED_RAM_R3T2, level.map[110 + 101] );
		// The painted ram tile must carry the SOLID flag in Terrain.flags.
		assertEquals( Terrain.SOLID, Terrain.flags[level.map[110 + 101]] & Terrain.SOLID );
	}

	/**
	 * The timeout fails the test after thirty seconds instead of letting it hang.
	 */
	@Test(timeout = 30000)
	public void theRottingFistRisesOutOfSightWhenTheHerosFirstStepSeesItsCell() {
		Play.newGame();
		// Travel by depth and cell skips the interlevel scene; the step to 1172 is the hero's
		// first.
		Dungeon.travel( 7, 1173 );
		Play.touch( 1172 );
		SeaMonster.RottingFist fist = (SeaMonster.RottingFist)Dungeon.level.mobs.stream()
				.filter( mob -> mob instanceof SeaMonster.RottingFist ).findFirst().get();
		// The fist must rise on water, on a cell the hero cannot see.
		assertTrue( Level.water[fist.pos] );
		assertFalse( Dungeon.visible[fist.pos] );
	}
}
