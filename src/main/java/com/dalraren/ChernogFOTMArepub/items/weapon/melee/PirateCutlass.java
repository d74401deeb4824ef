/*
 * A tier-3 melee weapon. Through MeleeWeapon, its damage runs from 3 to (9-3+10)*2 = 32.
 */
package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

/** The pirates' curved sword. */
public class PirateCutlass extends MeleeWeapon {

	{
		name = "pirate cutlass";
		image = 1;
	}

	public PirateCutlass() {
		super( 3, 1f, 1f );
	}

	@Override
	public String desc() {
		return "A short, curved sword with a brass guard, worn smooth by a pirate's grip.";
	}
}
