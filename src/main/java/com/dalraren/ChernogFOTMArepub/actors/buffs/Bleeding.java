package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.utils.Bundle;

/** The target loses its level in HP each turn, one level less each time, until it stops. */
public class Bleeding extends Buff {

	private static final String LEVEL = "level";

	private int level;

	public void set( int level ) {
		this.level = Math.max( this.level, level );
	}

	@Override
	public boolean act() {
		if (target.isAlive() && level > 0) {
			target.damage( level--, this );
			spend( TICK );
		} else {
			detach();
		}
		return true;
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		level = bundle.getInt( LEVEL );
	}

	@Override
	public String toString() {
		return "Bleeding";
	}
}
