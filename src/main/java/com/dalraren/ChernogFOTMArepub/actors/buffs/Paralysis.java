/*
 * Sets the target's paralysed flag once the FlavourBuff attach succeeds and clears it on detach;
 * Hero.act reads that flag and skips the hero's turn while it is set.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.actors.Char;

/** While attached, the target cannot act. */
public class Paralysis extends FlavourBuff {

	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.paralysed = true;
			return true;
		}
		return false;
	}

	@Override
	public void detach() {
		target.paralysed = false;
		super.detach();
	}

	@Override
	public String toString() {
		return "Paralysed";
	}
}
