/*
 * Spear melee weapon whose fast attack damages whatever stands on the given cell, with the damage
 * floor lifted 40 above MIN.
 */
package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

public class Spear extends MeleeWeapon {
	
	{
		name = "spear";
		image = 29;
	}

	public Spear() {
		super( 2, 1f, 1.5f );
	}

	public void onFastAttack(final int cell) {
		final Char ch = Actor.findChar(cell);

		if (ch != null)
		{
			// The lower bound is MIN+40, so with a MIN of 3 the roll starts at 43. If the hit
			// kills the wielder, the run ends.
			ch.damage(Random.Int(MIN+40, MAX), this);

			if (ch == curUser && !ch.isAlive()) {
				Dungeon.fail(Utils.format("Killed by your own %s on level %d", name, Dungeon.depth));
				GLog.n("You killed yourself with your own harquebus...");
			}
		}
	}
	
	@Override
	public String desc() {
		return "A slender wooden rod tipped with sharpened iron.";
	}
}
