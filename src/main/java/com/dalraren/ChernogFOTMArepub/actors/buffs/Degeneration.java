/*
 * While the target lives, each act removes 1 HP only when HP is above HT, then waits
 * REGENERATION_DELAY.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class Degeneration extends Buff {

	private static final float REGENERATION_DELAY = 5;
	
	@Override
	public boolean act() {
		if (target.isAlive()) {

			if (target.HP > target.HT) {target.HP -= 1;}
			// Math.pow(1.20, 0) is 1, so each wait is exactly 5.
			spend(  REGENERATION_DELAY / 
					(float)Math.pow( 1.20, 0 + 0));
			
		} else {
			
			diactivate();
			
		}
		return true;
	}
}
