package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.levels.features.Altar;

/** The stoked forge at an altar: forging burns the life force the hero carries. */
public class WndForge extends WndOptions {

	public WndForge() {
		super( "Forge", "The fire roars, hot enough to forge. It hungers for life force.", "Forge", "Leave" );
	}

	@Override
	protected void onSelect( int index ) {
		if (index == 0) {
			Altar.transmute();
		}
	}
}
