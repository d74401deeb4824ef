/*
 * A plain item with a name and a description; it sets no image, so it keeps Item's 0.
 */
package com.dalraren.ChernogFOTMArepub.items;

/** What the sea roc carried. */
public class FlintAndTinder extends Item {

	{
		name = "flint and tinder";
	}

	@Override
	public String desc() {
		return "A flint, a steel and a pouch of dry tinder, enough to light a fire.";
	}
}
