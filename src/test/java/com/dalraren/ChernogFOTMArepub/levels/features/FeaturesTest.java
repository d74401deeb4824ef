/*
 * Tests level features placed next to the hero by Level.set in a fresh Tutorial game: the anvil,
 * the altar, a sign, a cliff with its rope tie-off, and deep snow on the Snowfield level built
 * here. Items are put straight into the backpack with collect, so no pickup turns are spent. A
 * touch on a feature opens its window, read through Play.top, and Play.input chooses from it.
 * Altar.forgeStoked is static, so it is cleared before each new game.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.ClimbingBolts;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.LifeForce;
import com.dalraren.ChernogFOTMArepub.items.ShinyFuel;
import com.dalraren.ChernogFOTMArepub.items.shiny.Emerald;
import com.dalraren.ChernogFOTMArepub.items.shiny.Hilt;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.EmeraldSword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.HiltlessBlade;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.SwordSlug;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The features, each placed in the Tutorial and started as the player meets it: by a touch or a step. */
public class FeaturesTest {

	private Hero hero;

	@Before
	public void wakeInTheTutorial() {
		Altar.forgeStoked = false;
		Play.newGame();
		hero = Dungeon.hero;
	}

	private void carry( Item... items ) {
		for (Item item : items) {
			// collect puts the item in the pack directly, without a heap or a touch.
			item.collect( hero.belongings.backpack );
		}
	}

	@Test
	public void theAnvilTurnsASlugIntoABladeAndABladeHiltAndGemIntoASword() {
		int anvil = hero.pos + 3;
		Level.set( anvil, Terrain.ANVIL_W );
		carry( new SwordSlug() );
		// The anvil is three cells away, so the touch first walks the hero beside it and then
		// offers Forge.
		assertTrue( Play.top( Play.touch( anvil ) ).contains( "[0] Forge" ) );
		assertTrue( Level.adjacent( hero.pos, anvil ) );
		// Forging the slug gives a blade and uses the slug up.
		assertTrue( Play.input( "0" ).contains( "You get ye blade" ) );
		assertNull( hero.belongings.getItem( SwordSlug.class ) );

		carry( new Emerald() );
		Play.touch( anvil );
		Play.input( "0" );
		// A gem with a blade but no hilt forges nothing, and the emerald stays in the pack.
		assertNotNull( "without a hilt nothing is used", hero.belongings.getItem( Emerald.class ) );

		carry( new Hilt() );
		Play.touch( anvil );
		// Blade, hilt and emerald become one EmeraldSword, so the pack ends with exactly one item.
		assertTrue( Play.input( "0" ).contains( "with an emerald" ) );
		assertNotNull( hero.belongings.getItem( EmeraldSword.class ) );
		assertNull( hero.belongings.getItem( HiltlessBlade.class ) );
		assertNull( hero.belongings.getItem( Hilt.class ) );
		assertEquals( 1, hero.belongings.backpack.items.size() );
	}

	@Test
	public void theAltarShowsItsFireThenTakesFuelThenForgesLifeForce() {
		int altar = hero.pos - 2;
		Level.set( altar, Terrain.ALTAR_R1T1 );
		// The altar shows its fire according to depth. It is not hot at the start, and at depth 46
		// it is "A merry blaze". "0" closes each window.
		assertTrue( Play.top( Play.touch( altar ) ).contains( "not yet hot enough to forge" ) );
		Play.input( "0" );
		Dungeon.depth = 46;
		assertTrue( Play.top( Play.touch( altar ) ).contains( "A merry blaze" ) );
		Play.input( "0" );

		LifeForce souls = new LifeForce();
		souls.quantity = 4;
		// Fuel and four life force are carried together.
		carry( new ShinyFuel(), souls );
		assertTrue( Play.top( Play.touch( altar ) ).contains( "[0] Stoke" ) );
		// Stoking consumes the fuel and sets the static forgeStoked flag.
		Play.input( "0" );
		assertTrue( Altar.forgeStoked );
		assertNull( hero.belongings.getItem( ShinyFuel.class ) );
		assertTrue( Play.top( Play.touch( altar ) ).contains( "hungers for life force" ) );
		Play.input( "0" );
		// The next use takes three life force from the carried stack, so 4 becomes 1.
		assertEquals( 1, souls.quantity );
	}

	@Test
	public void aSignIsReadWhenTouched() {
		Level.set( hero.pos + 1, Terrain.SIGN );
		String sign = Play.top( Play.touch( hero.pos + 1 ) );
		assertTrue( sign.contains( "Welcome to the " ) );
		// Checks that the level name is joined into the greeting without a repeated article.
		assertFalse( sign.contains( "the the" ) );
	}

	@Test
	public void aClimberCrossesTheCliffLeavingBoltsAndATieOffLowersTheRope() {
		int rock = hero.pos + 1;
		Level.set( rock, Terrain.CLIFFS_EARTH_R1T1 );
		assertTrue( Play.top( Play.touch( rock ) ).contains( "[0] Climb" ) );
		// Choosing Climb gives the Climbing buff, listed on the screen.
		assertTrue( Play.input( "0" ).contains( "  Climbing" ) );
		// With the buff on, touching the cliff moves the hero onto it and leaves ClimbingBolts in
		// a heap on that cell.
		Play.touch( rock );
		assertEquals( rock, hero.pos );
		assertTrue( Dungeon.level.heaps.get( rock ).peek() instanceof ClimbingBolts );

		int tieOff = 425;
		Level.set( tieOff, Terrain.ROPE_TIEOFF_CLIFF );
		// Pressing the tie-off directly turns it into the cliff top and turns the cell 100 further
		// on into the rope's bottom.
		Dungeon.level.press( tieOff, hero );
		assertEquals( Terrain.ROPE_CLIFF_TOP, Dungeon.level.map[tieOff] );
		assertEquals( Terrain.ROPE_CLIFF_BTM, Dungeon.level.map[tieOff + 100] );
	}

	/** A snowfield: its deep snow (tall grass here) is trampled where a char steps. */
	public static class Snowfield extends Level {

		@Override
		protected boolean build() {
			Painter.fill( this, 0, 0, 50, 50, Terrain.GRASS_TALL );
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

		/**
		 * The normal press runs first. After it, any step onto tall grass, which stands in for
		 * deep snow here, is trampled.
		 */
		@Override
		public void press( int cell, com.dalraren.ChernogFOTMArepub.actors.Char ch ) {
			super.press( cell, ch );
			if (map[cell] == Terrain.GRASS_TALL) {
				DeepSnow.trample( this, cell, ch );
			}
		}
	}

	@Test
	public void deepSnowIsTrampledUnderfoot() {
		Snowfield field = new Snowfield();
		Dungeon.level = field;
		field.create();
		// The hero starts at 1275 and is sent to 1277, so his path goes over 1276.
		Dungeon.switchLevel( field, 1275 );
		// handle, next and process together do what a touch does when the scene hands it on.
		hero.handle( 1277 );
		hero.next();
		com.dalraren.ChernogFOTMArepub.actors.Actor.process();
		assertEquals( 1, field.map[1276] );
		// The trampled cell is left walkable and no longer blocks sight.
		assertTrue( Level.passable[1276] && !Level.losBlocking[1276] );
	}
}
