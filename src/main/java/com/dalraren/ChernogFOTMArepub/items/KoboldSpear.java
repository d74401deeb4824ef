package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.items.weapon.melee.Spear;

/** The spear a kobold leaves when it dies. */
public class KoboldSpear extends Spear {

	{
		name = "kobold spear";
	}

	@Override
	public String desc() {
		return "A short spear of knotted wood, sized for a kobold's grip.";
	}
}
