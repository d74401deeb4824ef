package com.dalraren.ChernogFOTMArepub.items.shiny;

/** The part that joins a blade and a gem at the anvil. */
public class Hilt extends Shiny {

	{
		name = "Hilt";
		image = 54;
	}

	@Override
	public String desc() {
		return "A sword's hilt, with a hollow in the pommel where a gem belongs.";
	}
}
