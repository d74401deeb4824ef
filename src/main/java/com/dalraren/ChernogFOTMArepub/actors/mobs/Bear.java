/*
 * A woodland foe with 30 HP and defense 3. It has a fixed accuracy of 14, damage reduction 3, and
 * hits for 4 to 10 from Random.NormalIntRange.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A bear of the island woods. */
public class Bear extends Mob {

	{
		name = "bear";
		HP = HT = 30;
		defenseSkill = 3;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 4, 10 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 14;
	}

	@Override
	public int dr() {
		return 3;
	}

	@Override
	public String description() {
		return "A huge brown bear. It does not like visitors.";
	}
}
