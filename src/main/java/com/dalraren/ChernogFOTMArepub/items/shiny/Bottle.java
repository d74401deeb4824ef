package com.dalraren.ChernogFOTMArepub.items.shiny;

/** Trade fodder from the village chests. */
public class Bottle extends Shiny {

	{
		name = "Bottle";
		image = 49;
	}

	@Override
	public String desc() {
		return "An empty glass bottle. It catches the light nicely.";
	}
}
