package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;

/** A sheep of the hills: it grazes and never fights back. */
public class WildSheep extends Mob {

	{
		name = "wild sheep";
		HP = HT = 5;
		hostile = false;
		state = PASSIVE;
	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}
}
