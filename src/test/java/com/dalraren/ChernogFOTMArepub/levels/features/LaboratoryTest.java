/*
 * Calls Laboratory.operate directly on the cell beside the hero and reads its window from
 * Host.screen. A reaction takes three of four mutant stones and the power core, leaving one stone
 * and no core. A second operation then offers no React choice, and after its window is closed the
 * stone count is unchanged.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.MutantStone;
import com.dalraren.ChernogFOTMArepub.items.shiny.PowerCore;
import com.dalraren.noosa.Host;
import org.junit.Test;

import static org.junit.Assert.*;

/** No level places a laboratory yet: it is operated as a level would, on the hero's next cell. */
public class LaboratoryTest {

	@Test
	public void aReactionBurnsThreeMutantStonesAndThePowerCoreAndNeedsACore() {
		Play.newGame();
		Hero hero = Dungeon.hero;
		MutantStone stones = new MutantStone();
		stones.quantity = 4;
		stones.collect( hero.belongings.backpack );
		new PowerCore().collect( hero.belongings.backpack );
		// The window opens at once, so no touch is needed to bring it up.
		Laboratory.operate( hero, hero.pos + 1 );
		assertTrue( Play.top( Host.screen() ).contains( "[0] React" ) );
		assertTrue( Play.input( "0" ).contains( "The reaction consumes the power core." ) );
		assertEquals( 1, stones.quantity );
		assertNull( hero.belongings.getPowerCore( PowerCore.class ) );

		Laboratory.operate( hero, hero.pos + 1 );
		String wnd = Play.top( Host.screen() );
		assertTrue( wnd.contains( "You need a power core" ) );
		assertFalse( wnd.contains( "React" ) );
		// The only choice left just closes the window.
		Play.input( "0" );
		assertEquals( 1, stones.quantity );
	}
}
