package com.dalraren.ChernogFOTMArepub.sprites;

import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.utils.Callback;

/** An item flying from one cell to another; headless, it lands at once. */
public class MissileSprite extends ItemSprite {

	public void reset( int from, int to, Item item, Callback listener ) {
		place( to );
		if (listener != null) {
			listener.call();
		}
		kill();
	}
}
