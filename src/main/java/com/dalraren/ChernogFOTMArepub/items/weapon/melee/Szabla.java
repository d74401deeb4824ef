/*
 * Szabla melee weapon that passes Sword's constructor values and uses its image index. Its fast
 * attack has a damage floor of MIN plus 40.
 */
package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

public class Szabla extends MeleeWeapon {
	
	{
		name = "szabla";
		image = 1;
	}

	public Szabla() {
		super( 3, 1f, 1f );
	}

	public void onFastAttack(final int cell) {
		final Char ch = Actor.findChar(cell);

		if (ch != null)
		{
			// The cell lookup can find the wielder too, in which case the self-kill check records
			// a failure naming the weapon and the depth.
			ch.damage(Random.Int(MIN+40, MAX), this);

			if (ch == curUser && !ch.isAlive()) {
				Dungeon.fail(Utils.format("Killed by your own %s on level %d", name, Dungeon.depth));
				GLog.n("You killed yourself with your own harquebus...");
			}
		}
	}
	
	@Override
	public String desc() {
		return "A modern cavalry sword.";
	}
}
