/*
 * A Shiny gem with its own name, sprite and text, priced by Shiny at 40 each.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

/** A gem for the anvil. */
public class Sapphire extends Shiny {

	{
		name = "Sapphire";
		image = 51;
	}

	@Override
	public String desc() {
		return "A deep blue gem, cut by Ogrian hands. It would fit the pommel of a sword.";
	}
}
