package com.dalraren.ChernogFOTMArepub.items.rings;

import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.items.Item;

import java.util.HashSet;

/** A ring: its buff works on whoever carries it. A ring type, once known, stays known. */
public abstract class Ring extends Item {

	private static final HashSet<Class<? extends Ring>> known = new HashSet<>();

	{
		image = 36;
	}

	protected abstract RingBuff buff();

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
