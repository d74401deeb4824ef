/*
 * Short flavour buff that calls Dungeon.observe once it has been detached.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;

public class Awareness extends FlavourBuff{

	public static final float DURATION = 2f;

	@Override
	public void detach() {
		super.detach();
		Dungeon.observe();
	}
}
