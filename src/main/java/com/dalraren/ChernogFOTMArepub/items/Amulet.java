package com.dalraren.ChernogFOTMArepub.items;

/** A story item the islands ask after. */
public class Amulet extends Item {

	{
		name = "amulet";
		image = 14;
	}

	@Override
	public String desc() {
		return "An old amulet on a leather cord. The pirates would give a lot for it.";
	}
}
