package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.utils.Random;

/** The leader of a wolf pack: a boss. */
public class AlphaWolf extends Wolf {

	{
		name = "alpha wolf";
		HP = HT = 40;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 5, 12 );
	}

	@Override
	public String description() {
		return "The biggest wolf of the pack, scarred from a hundred fights.";
	}
}
