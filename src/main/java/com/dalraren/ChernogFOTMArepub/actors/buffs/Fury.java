/*
 * Buff that stays while HP is at most 40% of HT and is checked every tick; with HT 50, it detaches
 * once HP exceeds 20.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class Fury extends Buff {

	public static float LEVEL = 0.40f;
	
	@Override
	public boolean act() {
		
		if (target.HP > target.HT * LEVEL) {
			detach();
		}
		
		spend( TICK );
		
		return true;
	}
	
	@Override
	public int icon() {
		return 18;
	}
	
	@Override
	public String toString() {
		return "Fury";
	}
}
