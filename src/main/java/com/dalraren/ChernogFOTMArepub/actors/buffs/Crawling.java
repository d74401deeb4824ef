/*
 * Flavour buff that sets the target's crawling flag while attached and removes any Roots when it
 * is attached. On removal it clears the flag and presses the level at the target's position.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;

public class Crawling extends FlavourBuff {

	public static final float DURATION = 50f;
	
	@Override
	public boolean attachTo( Char target ) {
		if (super.attachTo( target )) {
			target.crawling = true;
			Roots.detach( target, Roots.class );

			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void detach() {
		// The flag is cleared before press, so the tile is pressed with crawling already false.
		target.crawling = false;
		Dungeon.level.press( target.pos, target );
		super.detach();
	}
	
	@Override
	public int icon() {
		return -1;
	}
	
	@Override
	public String toString() {
		return "Crawling";
	}
}
