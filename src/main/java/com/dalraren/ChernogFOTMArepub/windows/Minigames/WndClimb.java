/*
 * Offers three choices at the foot of a cliff. Climb and Crawl both set Cliff.climbConfirmed and
 * give the hero a timed buff, while Back down changes nothing.
 */
package com.dalraren.ChernogFOTMArepub.windows.Minigames;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Climbing;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Crawling;
import com.dalraren.ChernogFOTMArepub.levels.features.Cliff;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;

/** At the foot of a cliff: climb it quickly, crawl up it slowly, or stay below. */
public class WndClimb extends WndOptions {

	public WndClimb() {
		super( "Cliff", "The rock rises sheer before you. You could climb it, hammering in bolts as you go, or crawl up slowly.",
				"Climb", "Crawl", "Back down" );
	}

	@Override
	protected void onSelect( int index ) {
		// The index counts buttons from 0: 0 is Climb and 1 is Crawl, while 2, Back down, matches
		// neither branch.
		if (index == 0) {
			Cliff.climbConfirmed = true;
			Buff.affect( Dungeon.hero, Climbing.class, Climbing.DURATION );
		} else if (index == 1) {
			Cliff.climbConfirmed = true;
			Buff.affect( Dungeon.hero, Crawling.class, Crawling.DURATION );
		}
	}
}
