package com.dalraren.ChernogFOTMArepub.items;

/** Blais Vadim's reward for the smith's hammer. */
public class BlessedHammer extends Item {

	{
		name = "blessed hammer";
		image = 125;
	}

	@Override
	public String desc() {
		return "Blessed by Blais Vadim, this hammer is able to purify tainted altars.";
	}
}
