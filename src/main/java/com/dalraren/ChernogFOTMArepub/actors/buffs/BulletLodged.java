/*
 * Ongoing damage buff. While its target lives, each act deals 1 damage and waits 10 time units,
 * and the buff detaches once the target is dead. As a Hero.Doom it supplies the failure record and
 * the sepsis log line used when the hero dies of it.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.rings.RingOfElements;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;

public class BulletLodged extends Buff implements Hero.Doom {
	
	@Override
	public int icon() {
		return 3;
	}

	
	@Override
	public String toString() {
		return "Bullet lodged";
	}


	@Override
	public boolean act() {
		if (target.isAlive()) {
			target.damage( 1, this );
			spend( 10f );
		} else {
			detach();
		}
		return true;
	}

	
	/**
	 * Returns the Resistance buff's factor when the character has one, and 1, meaning no scaling,
	 * otherwise.
	 */
	public static float durationFactor( Char ch ) {
		RingOfElements.Resistance r = ch.buff( RingOfElements.Resistance.class );
		return r != null ? r.durationFactor() : 1;
	}
	
	@Override
	public void onDeath() {
		Dungeon.fail( Utils.format( "Died from poison on level %d", Dungeon.depth ) );
		GLog.n( "You died of sepsis..." );
	}
}
