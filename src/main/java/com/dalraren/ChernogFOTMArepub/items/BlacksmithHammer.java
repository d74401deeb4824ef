/*
 * A plain item with a name, image 124 and a fixed description.
 */
package com.dalraren.ChernogFOTMArepub.items;

/** The hammer Blais Vadim blesses. */
public class BlacksmithHammer extends Item {

	{
		name = "blacksmith's hammer";
		image = 124;
	}

	@Override
	public String desc() {
		return "A heavy smith's hammer from the wreck. Blais Vadim would know what to do with it.";
	}
}
