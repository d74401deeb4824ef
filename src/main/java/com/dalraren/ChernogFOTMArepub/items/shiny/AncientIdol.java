package com.dalraren.ChernogFOTMArepub.items.shiny;

/** The Sea Ogre's idol: the pirates come for whoever carries it. */
public class AncientIdol extends Shiny {

	{
		name = "Ancient Idol";
		image = 48;
		unique = true;
	}

	@Override
	public String desc() {
		return "The idol protected by the fabled Sea Ogre. Pirates would kill for it, and they know you have it.";
	}
}
