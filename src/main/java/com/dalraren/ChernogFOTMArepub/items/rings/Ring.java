package com.dalraren.ChernogFOTMArepub.items.rings;

import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.bags.Bag;

import java.util.HashSet;

/** A ring: its buff works on whoever carries it. A ring type, once known, stays known. */
public abstract class Ring extends Item {

	private static final HashSet<Class<? extends Ring>> known = new HashSet<>();

	{
		image = 36;
	}

	/** The buff of the carrier, while this ring is in a backpack. */
	private RingBuff carried = null;

	protected abstract RingBuff buff();

	/** Carried, the ring's buff works on the owner of the bag. */
	@Override
	public boolean collect( Bag container ) {
		if (!super.collect( container )) {
			return false;
		}
		if (carried == null && container.owner != null) {
			carried = buff();
			carried.attachTo( container.owner );
		}
		return true;
	}

	@Override
	public Item detachAll( Bag container ) {
		if (carried != null) {
			carried.detach();
			carried = null;
		}
		return super.detachAll( container );
	}

	public boolean isKnown() {
		return known.contains( getClass() );
	}

	public void setKnown() {
		known.add( getClass() );
	}

	@Override
	public String desc() {
		return "This metal band is adorned with a large gem that glitters in the darkness. " +
				"Who knows what effect it has?";
	}

	/** The effect of a carried ring. */
	public class RingBuff extends Buff {

		public int level = 1;
	}
}
