package com.dalraren.ChernogFOTMArepub.actors.buffs;

/** While attached, the mob flees. */
public class Terror extends FlavourBuff {

	public static final float DURATION = 10f;

	@Override
	public String toString() {
		return "Terrified";
	}
}
