/*
 * A Shiny gem with its own name, sprite and text, priced by Shiny at 40 each.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

/** A gem for the anvil. */
public class Emerald extends Shiny {

	{
		name = "Emerald";
		image = 52;
	}

	@Override
	public String desc() {
		return "A deep green gem, cut by Ogrian hands. It would fit the pommel of a sword.";
	}
}
