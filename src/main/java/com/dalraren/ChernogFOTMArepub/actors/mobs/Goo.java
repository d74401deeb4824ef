/*
 * A slime foe with 50 HP and defense 5. It has accuracy 14 against any target, damage reduction 2,
 * and blows of 2 to 12 from Random.NormalIntRange.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A blob of living slime. */
public class Goo extends Mob {

	{
		name = "goo";
		HP = HT = 50;
		defenseSkill = 5;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 2, 12 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 14;
	}

	@Override
	public int dr() {
		return 2;
	}

	@Override
	public String description() {
		return "A heap of quivering slime that oozes towards anything warm.";
	}
}
