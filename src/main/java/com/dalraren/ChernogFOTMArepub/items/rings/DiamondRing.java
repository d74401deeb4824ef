package com.dalraren.ChernogFOTMArepub.items.rings;

/** A plain ring set with a diamond. */
public class DiamondRing extends Ring {

	{
		name = "Diamond Ring";
	}

	@Override
	protected RingBuff buff() {
		return new RingBuff();
	}

	@Override
	public String desc() {
		return isKnown() ? "A simple band set with a diamond. It does nothing but glitter." : super.desc();
	}
}
