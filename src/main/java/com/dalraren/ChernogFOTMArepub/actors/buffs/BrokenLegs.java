/*
 * Flavour buff whose DURATION constant is 10000; it reads "on broken legs".
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class BrokenLegs extends FlavourBuff {

	public static final float DURATION	= 10000f;
	
	@Override
	public int icon() {
		return 23;
	}
	
	@Override
	public String toString() {
		return "on broken legs";
	}
	
}
