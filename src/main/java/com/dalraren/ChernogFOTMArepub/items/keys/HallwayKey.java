/*
 * A Key subclass that only renames it and gives its own description.
 */
package com.dalraren.ChernogFOTMArepub.items.keys;

/** The buff kobold's key. */
public class HallwayKey extends Key {

	{
		name = "hallway key";
	}

	@Override
	public String desc() {
		return "A worn key that a kobold kept on a string round its neck.";
	}
}
