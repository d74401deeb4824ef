package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

/** A sword slug ground at the anvil: it wants a hilt and a gem. */
public class HiltlessBlade extends MeleeWeapon {

	{
		name = "hiltless blade";
		image = 25;
	}

	public HiltlessBlade() {
		super( 2, 1f, 1f );
	}

	@Override
	public String desc() {
		return "A sword's blade with no hilt. The metal is curiously sharp, even without grinding.";
	}
}
