package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.items.shiny.PowerCore;
import com.dalraren.ChernogFOTMArepub.levels.features.Laboratory;

/** The laboratory: a reaction burns mutant stones and a power core; without a core it cannot run. */
public class WndLab extends WndOptions {

	private final boolean core;

	public WndLab() {
		this( Dungeon.hero.belongings.getPowerCore( PowerCore.class ) != null );
	}

	private WndLab( boolean core ) {
		super( "Laboratory", core ? "The apparatus hums, ready to react your mutant stones." : "You need a power core to run the reaction.",
				core ? new String[]{ "React", "Leave" } : new String[]{ "Leave" } );
		this.core = core;
	}

	@Override
	protected void onSelect( int index ) {
		if (core && index == 0) {
			Laboratory.transmute();
		}
	}
}
