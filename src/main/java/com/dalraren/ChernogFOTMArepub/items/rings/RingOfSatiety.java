/*
 * A ring whose carried buff is a Satiety, a RingBuff with no members of its own, so only its type
 * and level set it apart.
 */
package com.dalraren.ChernogFOTMArepub.items.rings;

public class RingOfSatiety extends Ring {

	{
		name = "Ring of Satiety";
	}

	@Override
	protected RingBuff buff() {
		return new Satiety();
	}

	@Override
	public String desc() {
		return isKnown() ? "Its bearer stays warm and fed for longer: each level of the ring slows the cold." : super.desc();
	}

	/** Slows the cold by its level each turn. */
	public class Satiety extends RingBuff {
	}
}
