/*
 * A ring that supplies an empty Accuracy marker buff and, once known, a one-line description;
 * while unknown it shows the base ring text instead.
 */
package com.dalraren.ChernogFOTMArepub.items.rings;

public class RingOfAccuracy extends Ring {

    {
        name = "Ring of Accuracy";
    }

    @Override
    protected RingBuff buff() {
        return new Accuracy();
    }

    @Override
    public String desc() {
        return
                isKnown() ?
                        "This ring increases your chance to hit the enemy."
                        : super.desc();
    }

    public class Accuracy extends RingBuff {
    }
}
