/*
 * Checks the village island on depth 1, its houses and the tutorial, all driven by touches and
 * menu inputs through Play. village starts a new game, travels to cell 1477 on depth 1 and closes
 * the opening window, so each such test begins at the same door with no window open. talk touches
 * a villager and takes option 0. Doors are crossed by touching their cells, and the tests check
 * the depth and cell reached, levels kept as they were left, the villagers' talks and trades, and
 * the hearths' fire. The one test that changes Statistics.timesDied restores it in a finally
 * block.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Fire;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Poison;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.VillageChild;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.items.shiny.Magnet;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.StoreSword;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse1;
import com.dalraren.noosa.Host;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Has no fields; every test starts its own game through village, Play.newGame or
 * IslandsTest.arrive.
 */
public class VillageTest {

	/** A new game, on VillageIsland1 at Blais's door, with no window open. */
	private static void village() {
		Play.newGame();
		// Cell 1477 is also the door into the first house, as the next test shows.
		Dungeon.travel( 1, 1477 );
		// Back closes the window that is shown on arrival.
		Play.input( "back" );
	}

	private static String talk( int cell ) {
		Play.touch( cell );
		// Option 0 is the first choice in the window the touch opened, which for villagers is
		// Talk.
		return Play.input( "0" );
	}

	@Test
	public void tommysLastPageLeavesTheTutorialForBlaissDoor() {
		Play.newGame();
		// The touch on 475 opens the tutorial speaker's talk in the new game.
		Play.touch( 475 );
		Play.input( "0" );
		// Closed on his first page, his next Talk goes on with the second.
		Play.input( "back" );
		Play.input( "back" );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "Your health points" ) );
		// Five more pages reach the last one, whose option leads out of the tutorial.
		for (int page = 0; page < 5; page++) {
			Play.input( "0" );
		}
		assertTrue( Play.top( Host.screen() ).contains( "LEAVE THE TUTORIAL" ) );
		Play.input( "0" );
		// Leaving lands on depth 1 at 1477 and sets Level1Visited.
		assertTrue( Host.screen().contains( "depth 1" ) );
		assertEquals( 1477, Dungeon.hero.pos );
		assertTrue( Statistics.Level1Visited );
	}

	@Test
	public void exitsLeadBothWaysAndALevelIsKeptAsItWasLeft() {
		village();
		// The door at 1477 leads to depth 10 at 1375, and 1375 there leads back to 1477.
		Play.touch( 1477 );
		assertEquals( 10, Dungeon.depth );
		assertEquals( 1375, Dungeon.hero.pos );
		assertTrue( Statistics.Level10Visited );
		// An iron key left at 1325 shows on the return visit that the house is kept as it was
		// left.
		Dungeon.level.drop( new IronKey(), 1325 );
		Play.touch( 1375 );
		assertEquals( 1, Dungeon.depth );
		assertEquals( 1477, Dungeon.hero.pos );
		Play.touch( 1477 );
		assertTrue( Dungeon.level instanceof VillageHouse1 );
		assertTrue( Dungeon.level.heaps.get( 1325 ).peek() instanceof IronKey );

		Play.touch( 1375 );
		// From depth 1, 2021 reaches depth 36 at 75, and 1151 there reaches depth 39 at 1098.
		Play.touch( 2021 );
		assertEquals( 36, Dungeon.depth );
		assertEquals( 75, Dungeon.hero.pos );
		Play.touch( 1151 );
		assertEquals( 39, Dungeon.depth );
		assertEquals( 1098, Dungeon.hero.pos );
	}

	@Test
	public void kraufSeelineAsksForHelpAndWalksToHisShip() {
		village();
		String screen = talk( 525 );
		assertTrue( Play.top( screen ).contains( "Krauf Seeline" ) );
		// Each loop is capped, so a changed talk fails an assertion instead of running on; this
		// one stops once option 1 reads NO.
		for (int i = 0; i < 3 && !Play.top( screen ).contains( "[1] NO" ); i++) {
			screen = Play.input( "0" );
		}
		// A wrong turn first: NO, then the talk again to its end with YES.
		screen = Play.input( "1" );
		// After the NO, pages run until the window offers Talk again.
		for (int i = 0; i < 4 && !Play.top( screen ).contains( "[0] Talk" ); i++) {
			screen = Play.input( "0" );
		}
		assertFalse( KraufSeeline.exit );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Two days ago" ) );
		// Up to twelve pages, until the exit flag is set.
		for (int i = 0; i < 12 && !KraufSeeline.exit; i++) {
			screen = Play.input( "0" );
		}
		assertTrue( KraufSeeline.exit );
		Play.input( "back" );
		// Waits up to thirty turns for KraufSeeline to leave the level; RamKraufSeeline then
		// stands at 2022, the cell SeaTest touches for the captain.
		for (int i = 0; i < 30 && Dungeon.level.mobs.stream().anyMatch( m -> m instanceof KraufSeeline ); i++) {
			Play.touch( Dungeon.hero.pos );
		}
		assertFalse( Dungeon.level.mobs.stream().anyMatch( m -> m instanceof KraufSeeline ) );
		assertTrue( Actor.findChar( 2022 ) instanceof RamKraufSeeline );
	}

	@Test
	public void theVillageChildKeepsAwayFromTheHero() {
		village();
		Mob child = Dungeon.level.mobs.stream().filter( mob -> mob instanceof VillageChild ).findFirst().get();
		// switchLevel onto the same level puts the hero next to the child without walking.
		Dungeon.switchLevel( Dungeon.level, child.pos + 1 );
		Play.touch( Dungeon.hero.pos );
		Play.touch( Dungeon.hero.pos );
		// After two turns the child must be more than one cell away.
		assertTrue( Level.distance( child.pos, Dungeon.hero.pos ) > 1 );
	}

	@Test
	public void mayvessHealsAndCures() {
		village();
		// Health is lowered and poison is applied, so both the healing and the cure can be seen.
		Dungeon.hero.HP = 30;
		Buff.affect( Dungeon.hero, Poison.class );
		String screen = talk( 1164 );
		assertTrue( Play.top( screen ).contains( "Mayvess Propp" ) );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "[0] YES" ) );
		// YES and then one more page; after that HP must equal HT and no Poison may remain.
		Play.input( "0" );
		Play.input( "0" );
		assertEquals( Dungeon.hero.HT, Dungeon.hero.HP );
		assertNull( Dungeon.hero.buff( Poison.class ) );
	}

	@Test
	public void krelminBartersHisSwordForAShinyThing() {
		village();
		// The magnet goes straight into the backpack as the shiny thing to offer.
		new Magnet().collect( Dungeon.hero.belongings.backpack );
		Play.touch( 1735 );
		assertEquals( 33, Dungeon.depth );
		String screen = Play.touch( 1175 );
		assertTrue( Play.top( screen ).contains( "A real customer" ) );
		// The first touch only greets; after back, the next touch shows the menu with Trade as
		// option 1.
		Play.input( "back" );
		screen = Play.touch( 1175 );
		assertTrue( Play.top( screen ).contains( "[1] Trade" ) );
		screen = Play.input( "1" );
		assertTrue( Play.top( screen ).contains( "Make me an offer!" ) );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Trade it for the sword" ) );
		Play.input( "0" );
		// The trade swaps the items: the magnet leaves and a StoreSword arrives.
		assertNull( Dungeon.hero.belongings.getItem( Magnet.class ) );
		assertNotNull( Dungeon.hero.belongings.getItem( StoreSword.class ) );
	}

	@Test
	public void theVillagersTalk() {
		village();
		// Door 1433 leads to depth 31; later 1375 leads out, 1369 leads to depth 30, and 1477
		// leads into the first house.
		Play.touch( 1433 );
		assertEquals( 31, Dungeon.depth );
		assertTrue( Play.top( talk( 1175 ) ).contains( "Arnold Propp" ) );
		Play.input( "back" );
		Play.input( "back" );
		Play.touch( 1375 );
		Play.touch( 1369 );
		assertEquals( 30, Dungeon.depth );
		assertTrue( Play.top( Play.touch( 1022 ) ).contains( "Cara Allan" ) );
		Play.input( "back" );
		String screen = talk( 1175 );
		assertTrue( Play.top( screen ).contains( "sunken cave" ) );
		Play.input( "back" );
		Play.input( "back" );
		Play.input( "back" );
		Play.touch( 1375 );
		Play.touch( 1477 );
		screen = talk( 1025 );
		assertTrue( Play.top( screen ).contains( "CHERNOG: MERCENARY OF REPUTE" ) );
	}

	@Test
	public void anItemDroppedOnTheHearthFliesBackAndTheFireBurns() {
		village();
		Play.touch( 1477 );
		// The key dropped on 925 does not stay there but turns up at 974, while 925 keeps tile 48.
		Dungeon.level.drop( new IronKey(), 925 );
		assertNull( Dungeon.level.heaps.get( 925 ) );
		assertTrue( Dungeon.level.heaps.get( 974 ).peek() instanceof IronKey );
		assertEquals( 48, Dungeon.level.map[925] );
		Play.touch( 1376 );
		// One turn later, on 1376, the tile at 925 has become 622.
		assertEquals( 622, Dungeon.level.map[925] );
	}

	@Test
	public void eachHousesHearthBurnsOnlyOnceAnItemIsDroppedOnIt() {
		village();
		// The four house doors from the village; 1325 is touched inside each house before the
		// drop, and 1375 leads back out.
		for (int door : new int[]{ 1477, 1369, 1433, 1735 }) {
			Play.touch( door );
			Play.touch( 1325 );
			// No Fire blob exists before the drop; after it the fire must have a positive amount
			// at 875.
			assertNull( Dungeon.level.blobs.get( Fire.class ) );
			Dungeon.level.drop( new IronKey(), 925 );
			assertNull( Dungeon.level.heaps.get( 925 ) );
			assertTrue( Dungeon.level.blobs.get( Fire.class ).cur[875] > 0 );
			Play.touch( 1375 );
		}
	}

	@Test
	public void theLabradorsAidAndBlaissLyreAreHandedOutOnceHoweverTheirWindowsClose() {
		int died = Statistics.timesDied;
		try {
			IslandsTest.arrive( 3, 625 );
			// With timesDied at 1, the touch on 377 offers the items.
			Statistics.timesDied = 1;
			assertTrue( Play.top( Play.touch( 377 ) ).contains( "Have these items" ) );
			Play.input( "back" );
			// Closed with back and touched again, the Labrador gives its later line, and only
			// three items lie on the hero's cell, so nothing was handed out twice.
			assertTrue( Play.top( Play.touch( 377 ) ).contains( "Are you still here?" ) );
			assertEquals( 3, Dungeon.level.heaps.get( Dungeon.hero.pos ).items.size() );

			// Level26Visited is set directly before travelling to the house on depth 10.
			Statistics.Level26Visited = true;
			Dungeon.travel( 10, 1375 );
			Play.input( "back" );
			Play.touch( 1025 );
			Play.input( "0" );
			Play.input( "back" );
			Play.input( "0" );
			// Talk at 1025, back, and option 0 again must leave only one item on the hero's cell.
			assertEquals( 1, Dungeon.level.heaps.get( Dungeon.hero.pos ).items.size() );
		} finally {
			Statistics.timesDied = died;
		}
	}

	@Test
	public void theThirdIslandHasAMobToFight() {
		village();
		Play.touch( 2021 );
		// 2021 and then 2417 reach depth 38.
		Play.touch( 2417 );
		assertEquals( 38, Dungeon.depth );
		// The level's first mob must be hostile.
		Mob mob = Dungeon.level.mobs.iterator().next();
		assertTrue( mob.hostile );
	}
}
