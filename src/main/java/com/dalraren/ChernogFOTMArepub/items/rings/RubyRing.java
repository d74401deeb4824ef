package com.dalraren.ChernogFOTMArepub.items.rings;

/** A plain ring set with a ruby. */
public class RubyRing extends Ring {

	{
		name = "Ruby Ring";
	}

	@Override
	protected RingBuff buff() {
		return new RingBuff();
	}

	@Override
	public String desc() {
		return isKnown() ? "A simple band set with a ruby. It does nothing but glitter." : super.desc();
	}
}
