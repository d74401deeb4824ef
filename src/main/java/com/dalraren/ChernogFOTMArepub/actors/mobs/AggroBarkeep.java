/*
 * A hostile barkeep with 30 HP and defense 5. He has a fixed accuracy of 15 against any target,
 * damage reduction 2, and hits for 3 to 9 from Random.NormalIntRange.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** The barkeep, turned hostile. */
public class AggroBarkeep extends Mob {

	{
		name = "barkeep";
		HP = HT = 30;
		defenseSkill = 5;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 3, 9 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 15;
	}

	@Override
	public int dr() {
		return 2;
	}

	@Override
	public String description() {
		return "The barkeep has had enough of you.";
	}
}
