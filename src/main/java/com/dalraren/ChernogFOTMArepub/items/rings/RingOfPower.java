/*
 * A ring that supplies an empty Power marker buff; its known description warns that degraded
 * copies weaken wands, while unknown copies show the base ring text.
 */
package com.dalraren.ChernogFOTMArepub.items.rings;

public class RingOfPower extends Ring {

	{
		name = "Ring of Power";
	}

    @Override
    protected RingBuff buff( ) {
        return new Power();
    }

	@Override
	public String desc() {
        return
            isKnown() ?
                "Your wands will become more powerful in the energy field that radiates from this ring. " +
                "Degraded rings of power will instead weaken your wands."
                                        : super.desc();
    }

    public class Power extends RingBuff {
	}
}
