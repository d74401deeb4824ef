/*
 * A weak melee mob with 12 HP, defense 4, attack skill 12, armour 1 and a damage roll of 2 to 6;
 * it uses Mob's default AI and starts asleep.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A wolf of the islands' woods and hills. */
public class Wolf extends Mob {

	{
		name = "wolf";
		HP = HT = 12;
		defenseSkill = 4;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 2, 6 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 12;
	}

	@Override
	public int dr() {
		return 1;
	}

	@Override
	public String description() {
		return "A lean grey wolf with hungry yellow eyes.";
	}
}
