package com.dalraren.ChernogFOTMArepub.items.rings;

/** A plain ring set with an emerald. */
public class EmeraldRing extends Ring {

	{
		name = "Emerald Ring";
	}

	@Override
	protected RingBuff buff() {
		return new RingBuff();
	}

	@Override
	public String desc() {
		return isKnown() ? "A simple band set with an emerald. It does nothing but glitter." : super.desc();
	}
}
