package com.dalraren.ChernogFOTMArepub.items;

/** Blais Vadim's reward for the likeness of Zorya. */
public class PrayerFlag extends Item {

	{
		name = "prayer flag";
		image = 126;
	}

	@Override
	public String desc() {
		return "A flag of faded cloth. It will begin glowing if Zorya sees fit to give you direct guidance.";
	}
}
