/*
 * Tramples deep snow at pos into tile 1, refreshes that cell, bursts four leaf particles there and
 * recomputes visibility; the level and char arguments are not read.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.LeafParticle;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;

public class DeepSnow {
	
	public static void trample(Level level, int pos, Char ch) {
		Level.set(pos, 1);
		GameScene.updateMap(pos);
		
		int leaves = 4;
		
		CellEmitter.get( pos ).burst( LeafParticle.LEVEL_SPECIFIC, leaves );
			
			
		Dungeon.observe();
	}
}
