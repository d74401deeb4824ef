/*
 * The cult's leader as a foe with 40 HP and defense 8. He has accuracy 18 against any target,
 * damage reduction 3, and blows of 4 to 12.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** The cult's leader. */
public class CultLeader extends Mob {

	{
		name = "cult leader";
		HP = HT = 40;
		defenseSkill = 8;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 4, 12 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 18;
	}

	@Override
	public int dr() {
		return 3;
	}

	@Override
	public String description() {
		return "The leader of the cult. The fire in his eyes feels wrong.";
	}
}
