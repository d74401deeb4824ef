/*
 * A stackable food item with a fixed name and warning text. It sets no sprite index.
 */
package com.dalraren.ChernogFOTMArepub.items.food;

import com.dalraren.ChernogFOTMArepub.items.Item;

/** Meat of unknown origin. */
public class MysteryMeat extends Item {

	{
		name = "mystery meat";
		stackable = true;
	}

	@Override
	public String desc() {
		return "Eat at your own risk!";
	}
}
