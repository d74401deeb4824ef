package com.dalraren.ChernogFOTMArepub.items.shiny;

import com.dalraren.ChernogFOTMArepub.items.Item;

/** A shiny thing: worth little to the hero, much to a trader. */
public class Shiny extends Item {

	protected boolean isMagnet = false;

	{
		name = "shiny thing";
		image = 40;
	}

	@Override
	public String desc() {
		return "Something small and shiny. Someone would surely trade for it.";
	}

	@Override
	public int price() {
		return 40 * quantity;
	}
}
