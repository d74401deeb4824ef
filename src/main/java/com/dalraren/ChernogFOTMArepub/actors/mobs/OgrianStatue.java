package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A statue of the sea ogres' ruins that wakes to guard them. */
public class OgrianStatue extends Mob {

	{
		name = "ogrian statue";
		HP = HT = 50;
		defenseSkill = 6;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 6, 14 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 18;
	}

	@Override
	public int dr() {
		return 8;
	}

	@Override
	public String description() {
		return "A weathered stone ogre. Its eyes follow you.";
	}
}
