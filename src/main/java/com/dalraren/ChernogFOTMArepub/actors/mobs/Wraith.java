/*
 * A fragile but evasive flying mob with 10 HP, defense 12, attack skill 16 and a damage roll of 1
 * to 10; it does not override dr.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A restless spirit. */
public class Wraith extends Mob {

	{
		name = "wraith";
		HP = HT = 10;
		defenseSkill = 12;
		flying = true;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 1, 10 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 16;
	}

	@Override
	public String description() {
		return "The cold ghost of a drowned sailor.";
	}
}
