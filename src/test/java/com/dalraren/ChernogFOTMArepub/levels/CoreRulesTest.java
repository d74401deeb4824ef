/*
 * Checks the core rules on Field, a 50 by 50 level painted with plain fills: sight through
 * Dungeon.visible, first steps from Dungeon.findPath, heaps stacking on drop, and the Actor turn
 * order. Before each test the dungeon is initialised, a new Field is made current and created, and
 * switchLevel puts the hero at (5,5). The touch helper does what the scene does with a touch: the
 * hero handles the cell, takes his turn if he accepted it, and then Actor.process runs turns until
 * he waits for the player again.
 */
package com.dalraren.ChernogFOTMArepub.levels;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.sprites.HeroSprite;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Paths, sight, heaps and turns, on an open field split by a wall that stops at row 40. */
public class CoreRulesTest {

	/** Floor everywhere; a wall down column 10 over rows 0 to 39; tall grass at (3,5). */
	public static class Field extends Level {

		{
			// Eight cells of sight from (5,5) reach (11,5), which is six away. So when that cell
			// is hidden, the wall is the cause and not distance.
			viewDistance = 8;
		}

		@Override
		protected boolean build() {
			// Painted in order, each fill over the last: the whole field, then a 1 by 40 strip at
			// column 10, then a single cell at (3,5). Rows 40 to 49 under the strip are the only
			// way past it.
			Painter.fill( this, 0, 0, 50, 50, 5 );
			Painter.fill( this, 10, 0, 1, 40, 6 );
			Painter.set( this, cell( 3, 5 ), 33 );
			return true;
		}

		@Override
		protected void decorate() {
		}

		@Override
		protected void createMobs() {
		}

		@Override
		protected void createItems() {
		}
	}

	static int cell( int x, int y ) {
		// Row-major index. For example, cell(5,5) is 5 * Level.WIDTH + 5.
		return y * Level.WIDTH + x;
	}

	@Before
	public void enterTheField() {
		Dungeon.init();
		Field field = new Field();
		// The field becomes Dungeon.level before create() runs, and switchLevel then places the
		// hero and works out his sight.
		Dungeon.level = field;
		field.create();
		Dungeon.switchLevel( field, cell( 5, 5 ) );
	}

	@Test
	public void pathsGoAroundSolidCellsAndSightStopsAtBlockingOnes() {
		assertTrue( Dungeon.visible[cell( 9, 5 )] );
		assertFalse( "behind the wall", Dungeon.visible[cell( 11, 5 )] );
		assertFalse( "behind the tall grass", Dungeon.visible[cell( 1, 5 )] );

		Arrays.fill( Dungeon.level.visited, true );
		int step = Dungeon.findPath( Dungeon.hero, cell( 5, 5 ), cell( 15, 5 ), Level.passable, Dungeon.visible );
		// Dividing by 50 gives the row the way this test counts it. Both sides are 6 only when the
		// first step toward (15,5) goes down, toward the gap below the wall.
		assertEquals( "the only way past the wall is round its end, far below", cell( 5, 6 ) / 50, step / 50 );
		// Tall grass stops sight but not walking, so the way to (1,5) starts straight through
		// (4,5).
		assertEquals( cell( 4, 5 ), Dungeon.findPath( Dungeon.hero, cell( 5, 5 ), cell( 1, 5 ), Level.passable, Dungeon.visible ) );

		// The wall cell is repainted with the field's floor value. observe() recomputes
		// Dungeon.visible, and the path to (15,5) then starts straight ahead at (6,5).
		Level.set( cell( 10, 5 ), 5 );
		Dungeon.observe();
		assertTrue( "an opened wall lets sight through", Dungeon.visible[cell( 11, 5 )] );
		assertEquals( cell( 6, 5 ), Dungeon.findPath( Dungeon.hero, cell( 5, 5 ), cell( 15, 5 ), Level.passable, Dungeon.visible ) );
	}

	/** A touch as the scene hands it on: the hero's action, then the turns until he waits again. */
	private static void touch( int cell ) {
		// next() runs only when handle accepted the cell. Either way, process() then plays out the
		// turns.
		if (Dungeon.hero.handle( cell )) {
			Dungeon.hero.next();
		}
		Actor.process();
	}

	/**
	 * The timeout fails the test instead of leaving it blocked if processing never hands control
	 * back to the hero.
	 */
	@Test(timeout = 10000)
	public void aTouchedWallIsWalkedUpToAndNoFurther() {
		new HeroSprite().link( Dungeon.hero );
		Dungeon.switchLevel( Dungeon.level, cell( 8, 5 ) );
		// From (8,5) the wall at (10,5) is two cells away. The hero takes one step to (9,5) and
		// stops there, ready for the next touch.
		touch( cell( 10, 5 ) );
		assertEquals( "a wall two cells away: one step, to beside it", cell( 9, 5 ), Dungeon.hero.pos );
		assertTrue( Dungeon.hero.ready );
		// Touching the wall from beside it leaves him in place and still ready.
		touch( cell( 10, 5 ) );
		assertEquals( "a wall beside him: he stays", cell( 9, 5 ), Dungeon.hero.pos );
		assertTrue( Dungeon.hero.ready );
	}

	@Test
	public void droppingOntoAnOccupiedCellAddsToItsHeap() {
		int c = cell( 20, 45 );
		Heap heap = Dungeon.level.drop( new Gold( 3 ), c );
		IronKey key = new IronKey();
		// Each drop on an occupied cell returns the heap already there rather than a new one.
		assertSame( heap, Dungeon.level.drop( key, c ) );
		assertSame( heap, Dungeon.level.drop( new Gold( 2 ), c ) );
		// Gold 3, key, then gold 2 makes two items, not three: the second gold joins the first,
		// giving 5. That stack sits at index 1, with the key on top.
		assertEquals( 2, heap.size() );
		assertSame( key, heap.peek() );
		assertEquals( 5, heap.items.get( 1 ).quantity );
	}

	@Test
	public void actorsTakeTurnsByTheirClocks() {
		final ArrayList<String> turns = new ArrayList<>();
		// The hero's clock is moved to 3, so the two actors play until then.
		Dungeon.hero.spend( 3 );
		Actor.add( new Actor() {
			@Override
			protected boolean act() {
				turns.add( "fast" );
				spend( 1 );
				return true;
			}
		} );
		Actor.add( new Actor() {
			@Override
			protected boolean act() {
				turns.add( "slow" );
				spend( 2 );
				return true;
			}
		} );
		Actor.process();
		// Trace: at time 0, fast acts (next at 1) and then slow (next at 2); at 1, fast (next at
		// 2); at 2, fast (next at 3) and then slow (next at 4). At 3 it is the hero's turn and
		// processing stops.
		assertEquals( Arrays.asList( "fast", "slow", "fast", "fast", "slow" ), turns );
		assertTrue( "the hero waits for the player", Dungeon.hero.ready );
	}
}
