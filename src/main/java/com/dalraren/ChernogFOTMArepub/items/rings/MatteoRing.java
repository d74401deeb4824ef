/*
 * A ring that marks itself known in its instance initializer and hands out an empty Rejuvenation
 * marker buff.
 */
package com.dalraren.ChernogFOTMArepub.items.rings;

public class MatteoRing extends Ring {
	
	{
		name = "Matteo's Ring";
		setKnown();
	}
	
	@Override
	protected RingBuff buff( ) {
		return new Rejuvenation();
	}
	
	/**
	 * Falls back to the base ring description only when isKnown returns false.
	 */
	@Override
	public String desc() {
		return isKnown() ?
				"The ring of a forgotten cleric. " +
				"This ring allows Chernog to execute a powerful whirlwind attack. " +
				"The power of this ring is so great that it does not even have to be worn, only carried."
				:
				super.desc();
	}

	public class Rejuvenation extends RingBuff {
	}

}
