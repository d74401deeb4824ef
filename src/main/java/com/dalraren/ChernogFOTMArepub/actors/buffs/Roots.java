package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.actors.Char;

/** Holds its target in place while it lasts. */
public class Roots extends FlavourBuff {

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.rooted = true;
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		target.rooted = false;
		super.detach();
	}
}
