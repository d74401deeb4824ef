package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.levels.features.Anvil;

/** The anvil: forging works what the hero carries into the next part of a sword. */
public class WndAnvil extends WndOptions {

	public WndAnvil() {
		super( "Anvil", "A sword slug can be ground into a blade here, and a blade, a hilt and a gem made one sword.",
				"Forge", "Leave" );
	}

	@Override
	protected void onSelect( int index ) {
		if (index == 0) {
			Anvil.transmute();
		}
	}
}
