package com.dalraren.ChernogFOTMArepub.items.rings;

/** A plain ring set with a sapphire. */
public class SapphireRing extends Ring {

	{
		name = "Sapphire Ring";
	}

	@Override
	protected RingBuff buff() {
		return new RingBuff();
	}

	@Override
	public String desc() {
		return isKnown() ? "A simple band set with a sapphire. It does nothing but glitter." : super.desc();
	}
}
