/*
 * A stackable item with a fixed name, sprite index and description.
 */
package com.dalraren.ChernogFOTMArepub.items;

/** Souls for the altar's forge. */
public class LifeForce extends Item {

	{
		name = "life force";
		image = 122;
		stackable = true;
	}

	@Override
	public String desc() {
		return "A flickering wisp of life. The forge at an altar burns it.";
	}
}
