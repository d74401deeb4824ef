/*
 * A Hero.Doom for starvation: it defines only onDeath, which records the failure with the current
 * depth and logs the death line.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;

public class Hunger extends Buff implements Hero.Doom {

	private static final String TXT_DEATH		= "You starved to death...";
	
		
	@Override
	public void onDeath() {
		Dungeon.fail( Utils.format( "Starved to death on level %d", Dungeon.depth ) );
		GLog.n( TXT_DEATH );
	}
}
