package com.dalraren.ChernogFOTMArepub.items;

/** Fuel that stokes an altar's forge. */
public class ShinyFuel extends Item {

	{
		name = "shiny fuel";
		image = 131;
	}

	@Override
	public String desc() {
		return "A lump of glittering fuel. It would make a forge burn hot enough to work metal.";
	}
}
