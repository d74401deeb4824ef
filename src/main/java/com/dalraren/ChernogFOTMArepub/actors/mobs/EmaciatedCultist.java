/*
 * A weak mob with 8 HP that starts in the WANDERING state. It hits for 1 to 6 at accuracy 10 and
 * keeps the parent's damage reduction.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A starved follower of the cult on the cultists' island. */
public class EmaciatedCultist extends Mob {

	{
		name = "emaciated cultist";
		HP = HT = 8;
		defenseSkill = 2;
		state = WANDERING;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 1, 6 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 10;
	}

	@Override
	public String description() {
		return "A gaunt cultist in a ragged robe, muttering prayers to something dark.";
	}
}
