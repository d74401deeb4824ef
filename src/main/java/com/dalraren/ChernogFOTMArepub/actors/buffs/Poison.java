package com.dalraren.ChernogFOTMArepub.actors.buffs;

/** The target loses 1 HP each turn until it is cured. */
public class Poison extends Buff {

	@Override
	public boolean act() {
		if (target.isAlive()) {
			target.damage( 1, this );
			spend( TICK );
		} else {
			detach();
		}
		return true;
	}

	@Override
	public String toString() {
		return "Poisoned";
	}
}
