/*
 * A heavy foe with 200 HP and defense 10. It has accuracy 24 against any target, damage reduction
 * 10, and blows of 10 to 20 from Random.NormalIntRange; all other behaviour comes from Mob.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** An ancient mining machine gone mad. */
public class DM300 extends Mob {

	{
		name = "DM-300";
		HP = HT = 200;
		defenseSkill = 10;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 10, 20 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 24;
	}

	@Override
	public int dr() {
		return 10;
	}

	@Override
	public String description() {
		return "A hulking machine of riveted iron, still digging after all these years.";
	}
}
