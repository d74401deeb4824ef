package com.dalraren.ChernogFOTMArepub.sprites;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.noosa.Image;

/** The picture of a heap of items. */
public class ItemSprite extends Image {

	public void place( int cell ) {
		x = (cell % Level.WIDTH) * CharSprite.SIZE;
		y = (cell / Level.WIDTH) * CharSprite.SIZE;
	}

	/** The little bounce of an item landing on its own cell. */
	public void drop() {
	}

	/** An item tossed from the cell given to the heap's cell. */
	public void drop( int from ) {
	}

	public static class Glowing {

		public int color;

		public Glowing( int color ) {
			this.color = color;
		}
	}
}
