/*
 * Plays the kraken cut-scenes and the ending through the headless text host, checking the scene
 * names and window texts on each screen. Each test starts a new game with the save folder pointed
 * at a temporary folder, and teardown restores that property and clears the static
 * Labrador.narrative flag. sailWest sets the static fields of GameInterlevelScene before asking
 * for the switch, then runs the frames that build the new scene.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The kraken's cut-scenes on the way to the fortress, and the ending with its THE END panel. */
public class StoryScenesTest {

	@Rule
	public TemporaryFolder saves = new TemporaryFolder();

	/**
	 * JUnit builds a new instance for each test, so this reads the property before newRun changes
	 * it; if it was unset, restore writes "saves" rather than clearing it.
	 */
	private final String before = System.getProperty( "chernog.saves" );

	@Before
	public void newRun() {
		// The property is set before Play.newGame, so anything that reads it during the new game
		// sees the temporary folder.
		System.setProperty( "chernog.saves", saves.getRoot().getPath() );
		Play.newGame();
	}

	@After
	public void restore() {
		System.setProperty( "chernog.saves", before != null ? before : "saves" );
		// The ending test sets this static flag, and it would otherwise carry into later tests.
		Labrador.narrative = false;
	}

	/** Sails through the world map's west marker, as the hero taking that exit does. */
	private static String sailWest() {
		// mode and way are static and must be set before the switch, because the scene is only
		// built during the frames that follow.
		GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
		GameInterlevelScene.way = "7 west";
		// switchScene only records a request; the first step that Host.frames runs destroys the
		// old scene and creates this one.
		Game.switchScene( GameInterlevelScene.class );
		Host.frames( Game.instance );
		return Host.screen();
	}

	@Test
	public void theIdolCarriedWestRaisesTheKrakenOnceAndTheRamLandsOnThePirateIsland() {
		new AncientIdol().collect( Dungeon.hero.belongings.backpack );
		String screen = sailWest();
		assertTrue( screen.startsWith( "=== PirateKrakenScene1" ) );
		assertTrue( Play.top( screen ).contains( "The KRAKEN rises!" ) );
		// The stub camera only counts shake calls, so comparing against this count shows that the
		// next scene shook the view.
		int shakes = Camera.main.shakes;
		assertTrue( Play.input( "0" ).startsWith( "=== PirateKrakenScene2" ) );
		assertTrue( Camera.main.shakes > shakes );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "smashes the walls of the fortress" ) );
		assertTrue( Play.input( "0" ).startsWith( "=== PirateIslandScene" ) );
		assertTrue( Play.input( "back" ).startsWith( "=== GameScene" ) );
		assertEquals( 15, Dungeon.depth );
		assertEquals( 1166, Dungeon.hero.pos );
		// A second crossing skips both kraken scenes and lands straight on the island.
		assertTrue( "the walls are down already", sailWest().startsWith( "=== PirateIslandScene" ) );
	}

	@Test
	public void withoutTheIdolTheKrakenFlingsTheRamHomeOnceTheCannonsHaveTurnedItBack() {
		// Without the idol and without Level26Visited, the crossing shows no kraken scene at all.
		assertFalse( sailWest().contains( "Kraken" ) );
		Statistics.Level26Visited = true;
		String screen = sailWest();
		assertTrue( screen.startsWith( "=== KrakenScene" ) );
		assertTrue( Play.top( screen ).contains( "flings the Hardy Ram and its crew back to Seahazel" ) );
		Play.input( "0" );
		assertEquals( GameInterlevelScene.Mode.WORLD_MAP, GameInterlevelScene.mode );
	}

	@Test
	public void theEndingTellsTheRunsDeedsForgetsTheRunAndTheEndLeadsToTheStart() {
		// These counts and the narrative flag decide which ending windows appear and what they
		// say.
		Statistics.piratesKilled = 40;
		Statistics.admiralsKilled = 1;
		Statistics.koboldsKilled = 5;
		Labrador.narrative = true;
		Game.switchScene( EndScene.class );
		Host.frames( Game.instance );
		List<String> windows = new ArrayList<>();
		String screen = Host.screen();
		// Button 0 is pressed until the screen is no longer EndScene, so one window is collected
		// for each press.
		while (screen.startsWith( "=== EndScene" )) {
			String text = Play.top( screen );
			if (!text.contains( "Furthermore..." )) {
				// Windows holding "Furthermore..." are skipped. The other windows keep 22
				// characters of their second line, from index 2; for example, "Chernog strikes
				// down E" is 22 characters.
				windows.add( text.split( "\n" )[1].substring( 2, 24 ) );
			}
			screen = Play.input( "0" );
		}
		assertEquals( List.of( "Chernog strikes down E", "Chernog has slain 40 o", "You killed the Mad Adm",
				"Labrador escaped the C", "Krauf Seeline, gratefu", "Aelise, daughter of Kr" ), windows );
		assertNull( "the ended run is not kept", Dungeon.savedGame() );

		assertTrue( screen.startsWith( "=== EndPanelScene" ) );
		// With the default 240×320 camera, this touches pixel 239,319. If no button covers that
		// pixel, the host passes the touch to the panel's own handler.
		screen = Play.input( "touch " + (Camera.main.width - 1) + " " + (Camera.main.height - 1) );
		assertTrue( "THE END is on the screen", screen.startsWith( "=== StartScene" ) );
	}
}
