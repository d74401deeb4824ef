package com.dalraren.ChernogFOTMArepub.actors.blobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Random;

/**
 * Flames: a burning cell burns down by one a turn and burns whoever stands on it. Fire catches
 * on flammable cells next to it, and they burn down to embers.
 */
public class Fire extends Blob {

	/** How long a flammable cell burns once it catches. */
	private static final int BURN = 4;

	@Override
	protected void evolve() {
		boolean burnt = false;
		for (int cell = 0; cell < Level.LENGTH; cell++) {
			if (cur[cell] > 0) {
				off[cell] = cur[cell] - 1;
				if (off[cell] == 0 && Level.flamable[cell]) {
					Level.set( cell, Terrain.EMBERS );
					GameScene.updateMap( cell );
					burnt = true;
				}
			} else {
				off[cell] = Level.flamable[cell] && nextToFire( cell ) ? BURN : 0;
			}
		}
		if (burnt) {
			Dungeon.observe();
		}
	}

	private boolean nextToFire( int cell ) {
		for (int n : Level.NEIGHBOURS4) {
			int next = cell + n;
			if (next >= 0 && next < Level.LENGTH && Level.adjacent( cell, next ) && cur[next] > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void affect( int cell ) {
		Char ch = Actor.findChar( cell );
		if (ch != null) {
			ch.damage( Random.Int( 1, 4 ), this );
		}
	}

	@Override
	public String toString() {
		return "fire";
	}
}
