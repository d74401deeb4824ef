package com.dalraren.ChernogFOTMArepub.actors.buffs;

// Provides a duration, but a buff based on this class won't actually do anything. Use a stats modifier or add functionality elswehere.
public class FlavourBuff extends Buff {

	/**
	 * The first act removes the buff. Its lifetime is the delay before that first act.
	 */
	@Override
	public boolean act() {
		detach();
		return true;
	}
	
}
