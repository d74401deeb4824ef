/*
 * Plays story levels by entering each one through GameInterlevelScene with a way string, then
 * walking with touches on fixed cells and using carried items through the backpack. Each test
 * starts a new game. The way helper sets EXIT mode and the way, switches scenes, and runs Host
 * frames so the new level is in place before the next touch. use looks up the item's backpack
 * index when it is called. Assertions check the level class reached, the hero's cell, heaps, mobs
 * and window text.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Climbing;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.CaveHermit;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllan;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.SaraAllan;
import com.dalraren.ChernogFOTMArepub.items.CornelisuCorpse;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.items.LikenessOfZorya;
import com.dalraren.ChernogFOTMArepub.items.Lyre;
import com.dalraren.ChernogFOTMArepub.items.MetalCube;
import com.dalraren.ChernogFOTMArepub.items.keys.MindKey;
import com.dalraren.ChernogFOTMArepub.items.rings.RubyRing;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.items.shiny.Cup;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.dungeons.U13HermitCave;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse2;
import com.dalraren.ChernogFOTMArepub.plants.Plant;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Lost City of Froth and the shrines: each level reached the way its table row leads. */
public class FrothTest {

	/**
	 * EXAMINE puts the screen in a mode where the next touch describes the cell instead of acting
	 * on it.
	 */
	private static final String BACKPACK = "0", EXAMINE = "4";

	private Hero hero;

	@Before
	public void startARun() {
		Play.newGame();
		hero = Dungeon.hero;
	}

	/** Takes the way the table names, as a touched exit does, and shows the level it leads to. */
	private static String way( String way ) {
		GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
		GameInterlevelScene.way = way;
		Game.switchScene( GameInterlevelScene.class );
		// Frames have to run for the scene switch to load the level. Only then is the screen
		// returned.
		Host.frames( Game.instance );
		return Host.screen();
	}

	private void carry( Item item ) {
		item.collect( hero.belongings.backpack );
	}

	/** Picks the carried item in the backpack and chooses its action. */
	private String use( Item item, int action ) {
		Play.input( BACKPACK );
		// The index is found at call time, so it follows the item wherever earlier pickups or
		// drops have moved it.
		Play.input( String.valueOf( hero.belongings.backpack.items.indexOf( item ) ) );
		return Play.input( String.valueOf( action ) );
	}

	private void playTheLyre() {
		Lyre lyre = new Lyre();
		carry( lyre );
		// Action 2 of the Lyre plays its song.
		use( lyre, 2 );
	}

	@Test
	public void fromTheWorldMapThroughTheLyresWallToTheBarracksChests() {
		way( "7 east" );
		assertTrue( Dungeon.level instanceof DungeonLevel1Hallway );
		assertEquals( 1935, hero.pos );
		Play.touch( 1685 );
		Play.touch( 1385 );
		Play.touch( 1085 );
		Play.touch( 1035 );
		// Without the song, the wall at 935 is still solid after the hero walks up to it.
		assertTrue( "without the song the wall stands", Level.solid[935] );

		Play.touch( 1085 );
		playTheLyre();
		// After playing the Lyre near it, touching the wall's side makes it recede.
		assertTrue( Play.touch( 1036 ).contains( "the wall recedes into the floor" ) );
		Play.touch( 786 );
		Play.touch( 588 );
		assertTrue( Dungeon.level instanceof DungeonLevel1Barracks );
		Play.touch( 742 );
		// The first touch opens the chest and the second takes its gold.
		Play.touch( 742 );
		assertTrue( Dungeon.gold > 0 );
	}

	@Test
	public void thePitRoomsPlatesRaiseThePathAndSixSpearsFeedIt() {
		way( "112 north" );
		// Each plate in this order has to be stood on, which the position check confirms after
		// every touch.
		for (int plate : new int[]{ 1322, 1117, 914, 1127, 930 }) {
			Play.touch( plate );
			assertEquals( plate, hero.pos );
		}
		Play.touch( 1272 );
		// Five spears on the floor plus the one carried make six. Using the sixth, with action 0,
		// starts the feeding message.
		for (int i = 0; i < 5; i++) {
			Dungeon.level.drop( new KoboldSpear(), hero.pos );
		}
		KoboldSpear spear = new KoboldSpear();
		carry( spear );
		assertTrue( use( spear, 0 ).contains( "BLOOOD! BLOOD! BLOOD!" ) );
		assertTrue( Dungeon.level.heaps.get( 1272 ).items.stream().anyMatch( item -> item instanceof GoldenOrb ) );

		Play.touch( 922 );
		Play.touch( 672 );
		assertTrue( Dungeon.level instanceof SpikeRoom );
	}

	@Test
	public void theSpikedWallsKillUnlessAMetalCubeLiesOnThePlate() {
		// Statistics.timesDied is saved before the deliberate death and put back after it.
		int died = Statistics.timesDied;
		way( "118 north" );
		// Walking up column 22 from row 26 to row 22 with nothing on the plate kills the hero.
		for (int row = 26; row >= 22; row--) {
			Play.touch( row * 50 + 22 );
		}
		assertFalse( hero.isAlive() );
		assertTrue( Dungeon.resultDescription.contains( "Killed by Spike Room on level 120" ) );
		Statistics.timesDied = died;

		// A new game mid-test undoes the death before the second try.
		startARun();
		way( "118 north" );
		for (int row = 26; row >= 23; row--) {
			Play.touch( row * 50 + 22 );
		}
		MetalCube cube = new MetalCube();
		carry( cube );
		// Using the cube, with action 0, after reaching row 23 stops the walls. The walk then goes
		// on to row 18 and into SeaShrine2.
		assertTrue( use( cube, 0 ).contains( "The spiked walls grind to a halt." ) );
		for (int row = 22; row >= 18; row--) {
			Play.touch( row * 50 + 22 );
		}
		assertTrue( hero.isAlive() );
		assertTrue( Dungeon.level instanceof SeaShrine2 );
	}

	@Test
	public void theFirstShrinesPillarsTellTheirLettersAndTheSongGivesAnOrb() {
		way( "61 west" );
		Play.touch( 1367 );
		// The pillar's window carries its letter, and "0" closes it.
		assertTrue( Play.top( Play.touch( 1364 ) ).contains( "The letter 'O'" ) );
		Play.input( "0" );
		Play.touch( 1316 );
		// Two touches on the same cell open its chest and then take the gold.
		Play.touch( 1316 );
		assertTrue( "the chests stand in the room", Dungeon.gold > 0 );

		playTheLyre();
		Play.touch( 1221 );
		// With the song played, touching this cell opens the listening window, and closing it
		// leaves an orb at 1223.
		assertTrue( Play.top( Play.touch( 1222 ) ).contains( "the room is listening" ) );
		Play.input( "0" );
		assertTrue( Dungeon.level.heaps.get( 1223 ).peek() instanceof GoldenOrb );
	}

	@Test
	public void thePadsOfTheThirdShrineLeadToItsOrb() {
		way( "4 down" );
		int[] pads = { 1322, 1218, 1265, 966, 765, 772, 876, 830, 1027, 1326, 1330 };
		// Touching the pads in this order carries the hero across the shrine to 1072.
		for (int pad : pads) {
			Play.touch( pad );
		}
		assertEquals( 1072, hero.pos );
		assertTrue( Play.touch( 1022 ).contains( "You now have a golden orb" ) );
		// One more pad sends the hero back to the cell he entered on.
		Play.touch( 972 );
		assertEquals( "a pad leads back to the door", 1322, hero.pos );
	}

	@Test
	public void aSpearOfferedOnAPadOfTheThirdShrineCountsOnce() {
		way( "4 down" );
		Play.touch( 1322 );
		KoboldSpear spear = new KoboldSpear();
		carry( spear );
		// The first offering of the spear on this pad shows "BLOOD.".
		assertTrue( use( spear, 0 ).contains( "BLOOD." ) );
		// Touching his own cell picks the spear back up. A second offering on the same pad does
		// not advance to "KILL.".
		Play.touch( hero.pos );
		assertFalse( use( spear, 0 ).contains( "KILL." ) );
	}

	@Test
	public void theSecondShrinesKoboldsStandOnItsFloor() {
		way( "120 north" );
		for (Mob mob : Dungeon.level.mobs) {
			// Every mob on the level must stand on a passable cell.
			assertTrue( Level.passable[mob.pos] );
		}
	}

	@Test
	public void eachRingOnItsOppositeMarkCountsOnceAndAllFourWinTheOrb() {
		way( "28 down" );
		Play.touch( 1322 );
		// "0" closes the riddle window.
		assertTrue( Play.top( Play.touch( 1272 ) ).contains( "OR IS IT?" ) );
		Play.input( "0" );

		Play.touch( 1022 );
		RubyRing ruby = (RubyRing)Dungeon.level.heaps.get( 920 ).peek();
		Play.touch( 920 );
		Play.touch( 919 );
		for (int i = 0; i < 4; i++) {
			// The same ruby ring is dropped on 919 four times, picked up after each drop, and no
			// orb appears at 1272.
			use( ruby, 0 );
			Play.touch( 919 );
		}
		assertNull( "one ring dropped four times wins nothing", Dungeon.level.heaps.get( 1272 ) );

		// Each pair is where a ring lies and the mark it is carried to, where it is dropped.
		// Together with the ruby this makes four rings.
		int[][] marks = { { 921, 925 }, { 923, 1072 }, { 924, 772 } };
		String screen = "";
		for (int[] mark : marks) {
			Item ring = Dungeon.level.heaps.get( mark[0] ).peek();
			Play.touch( mark[0] );
			Play.touch( mark[1] );
			screen = use( ring, 0 );
		}
		assertTrue( screen.contains( "A prize for the worthy hero!" ) );
		assertTrue( Dungeon.level.heaps.get( 1272 ).peek() instanceof GoldenOrb );
	}

	@Test
	public void theShrineToZoryaGivesItsLikenessOnceAndItsCellsCanBeExamined() {
		way( "16 house1" );
		Play.touch( 1322 );
		Play.touch( 1272 );
		assertTrue( Dungeon.level.heaps.get( 1273 ).peek() instanceof LikenessOfZorya );
		Play.touch( 1273 );
		Play.touch( 1272 );
		assertNull( Dungeon.level.heaps.get( 1273 ) );

		Dungeon.level.drop( new LikenessOfZorya(), 1271 );
		Play.input( EXAMINE );
		// In examine mode a heap shows its item's description, and "0" closes it.
		assertTrue( Play.top( Play.touch( 1271 ) ).contains( "likeness of Zorya" ) );
		Play.input( "0" );
		Plant plant = new Plant();
		Dungeon.level.plants.put( 1321, plant );
		Play.input( EXAMINE );
		assertTrue( Play.top( Play.touch( 1321 ) ).contains( plant.desc() ) );
		Play.input( "0" );
		Dungeon.level.drop( new Cup(), 1320 ).type = Heap.Type.FOR_SALE;
		Play.input( EXAMINE );
		String goods = Play.top( Play.touch( 1320 ) );
		// An examined shop heap shows its price without a Buy choice. "back" closes that window.
		assertTrue( goods.contains( "Price: 40 gold" ) && !goods.contains( "Buy" ) );
		Play.input( "back" );
		Play.input( EXAMINE );
		// Examining a bare cell gives the name of its tile.
		assertTrue( Play.top( Play.touch( 1323 ) ).contains( Dungeon.level.tileName( 247 ) ) );
		Play.input( "0" );
		Play.input( EXAMINE );
		// Cell 0 has not been seen, so examining it reports nothing known.
		assertTrue( Play.top( Play.touch( 0 ) ).contains( "You don't know what is there." ) );
	}

	@Test
	public void thePiratesAmbushTheIdolsBearerOnce() {
		way( "66 down" );
		// HP is raised so the hero survives the ambush while the test counts pirates.
		hero.HP = hero.HT = 1000;
		carry( new AncientIdol() );
		String screen = Play.touch( 605 );
		// Carrying the idol, stepping onto 605 sets off three pirates' cries and adds three Pirate
		// mobs.
		assertTrue( screen.contains( "Avast!." ) && screen.contains( "Ye!." ) && screen.contains( "Dog!." ) );
		assertEquals( 3, Dungeon.level.mobs.stream().filter( mob -> mob instanceof Pirate ).count() );

		way( "114 south" );
		// On the other level, the ambush warning comes first. Touching 1235 then leaves a single
		// Pirate.
		assertTrue( Play.touch( 1284 ).contains( "sharp steel being drawn" ) );
		Play.touch( 1235 );
		assertEquals( 1, Dungeon.level.mobs.stream().filter( mob -> mob instanceof Pirate ).count() );
	}

	@Test
	public void theVaultsSongOpensBothAlcovesAndItsNotesShowOnce() {
		way( "107 down" );
		// The wall shows the song's notes, and "0" closes it.
		assertTrue( Play.top( Play.touch( 603 ) ).contains( "DO RE FA" ) );
		Play.input( "0" );
		playTheLyre();
		Play.touch( 755 );
		// After the song, this touch opens both alcoves, leaving an orb at 553 and at 558.
		assertTrue( Play.top( Play.touch( 805 ) ).contains( "a city beneath the sea" ) );
		Play.input( "0" );
		assertTrue( Dungeon.level.heaps.get( 553 ).peek() instanceof GoldenOrb );
		assertTrue( Dungeon.level.heaps.get( 558 ).peek() instanceof GoldenOrb );

		// Climbing is given so the hero can climb up to 405.
		Buff.affect( hero, Climbing.class, Climbing.DURATION );
		Play.touch( 605 );
		Play.touch( 505 );
		Play.touch( 455 );
		assertTrue( Play.top( Play.touch( 405 ) ).contains( "SO" ) );
		Play.input( "0" );
		Play.touch( 455 );
		// Touching the notes cell a second time shows no window at all.
		assertEquals( "", Play.top( Play.touch( 405 ) ) );
	}

	@Test
	public void theHermitSpeaksFromTheEndOfHisCave() {
		way( "17 down" );
		assertTrue( Dungeon.level instanceof U13HermitCave );
		assertTrue( Dungeon.level.mobs.iterator().next() instanceof CaveHermit );
		// Touching 871 brings the hermit's line from the end of the cave.
		assertTrue( Play.touch( 871 ).contains( "cave hermit: \"Leave me be!" ) );
	}

	@Test
	public void cornelisuLeavesForTheCaveWhereHisRemainsLieForSaraToMourn() {
		// He asks of the cave's door once the hero has been there.
		way( "36 house2" );
		// Visiting the cave first makes the villager's question about its door available.
		assertTrue( Dungeon.level instanceof LootCave1 );
		way( "1 house2" );
		// The three "0"s go through the talk and set the static exit flag, and the next turn takes
		// him off the level.
		assertTrue( Play.top( Play.touch( 1175 ) ).contains( "a locked door in that cave?" ) );
		Play.input( "0" );
		Play.input( "0" );
		Play.input( "0" );
		assertTrue( CornelisuAllan.exit );
		Play.touch( hero.pos );
		assertTrue( Dungeon.level.mobs.stream().noneMatch( mob -> mob instanceof CornelisuAllan ) );

		way( "36 house2" );
		// Back in the cave, touching 1094 brings his last words.
		assertTrue( Play.touch( 1094 ).contains( "Cornelisu Allan: \"There goes my...life...\"" ) );
		Play.touch( 994 );
		// His remains were thrown from his cell as he fell.
		for (Heap heap : Dungeon.level.heaps.values()) {
			if (heap.peek() instanceof CornelisuCorpse) {
				Play.touch( heap.pos );
			}
		}
		assertNotNull( hero.belongings.getItem( CornelisuCorpse.class ) );
		assertNotNull( hero.belongings.getItem( MindKey.class ) );

		way( "1 house2" );
		assertTrue( Dungeon.level instanceof VillageHouse2 );
		Mob sara = Dungeon.level.mobs.stream().filter( mob -> mob instanceof SaraAllan ).findFirst().get();
		// With the corpse carried, the second villager offers END, and choosing it takes the
		// corpse from the pack.
		assertTrue( Play.top( Play.touch( sara.pos ) ).contains( "[0] END" ) );
		Play.input( "0" );
		assertNull( hero.belongings.getItem( CornelisuCorpse.class ) );
	}
}
