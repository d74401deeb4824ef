/*
 * Flavour buff labelled Crippled with a DURATION constant of 10000; it uses the same icon value as
 * BrokenLegs.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class Cripple extends FlavourBuff {

	public static final float DURATION	= 10000f;
	
	@Override
	public int icon() {
		return 23;
	}
	
	@Override
	public String toString() {
		return "Crippled";
	}
	
}
