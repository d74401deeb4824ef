package com.dalraren.ChernogFOTMArepub.items.rings;

public class RingOfElements extends Ring {

	{
		name = "Ring of Elements";
	}

	@Override
	protected RingBuff buff() {
		return new Resistance();
	}

	@Override
	public String desc() {
		return isKnown() ? "This ring shields its bearer from the elements: poisons and fevers pass sooner." : super.desc();
	}

	/** Shortens the poison-like buffs on its bearer. */
	public class Resistance extends RingBuff {

		/** The part of a poison-like buff's duration that still applies. */
		public float durationFactor() {
			return 1f / (1 + level);
		}
	}
}
