/*
 * A plain item that sets only a name, sprite index and description.
 */
package com.dalraren.ChernogFOTMArepub.items.wands;

import com.dalraren.ChernogFOTMArepub.items.Item;

public class WandOfBullet extends Item {

	{
		name = "gun";
		image = 68;
	}

	@Override
	public String desc() {
		return "An old harquebus. It is heavy and smells of powder.";
	}
}
