package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.items.ShinyFuel;
import com.dalraren.ChernogFOTMArepub.levels.features.Altar;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

/** The fire is not hot enough to forge: the hero may stoke it with his shiny fuel. */
public class WndForgeStoker extends WndOptions {

	public WndForgeStoker() {
		super( "Forge", "This fire is not yet hot enough to forge. Stoke it with your shiny fuel?", "Stoke", "Leave" );
	}

	@Override
	protected void onSelect( int index ) {
		if (index == 0) {
			Dungeon.hero.belongings.getItem( ShinyFuel.class ).detach( Dungeon.hero.belongings.backpack );
			Altar.forgeStoked = true;
			GLog.i( "The fuel catches, and the fire burns hot enough to forge." );
		}
	}
}
