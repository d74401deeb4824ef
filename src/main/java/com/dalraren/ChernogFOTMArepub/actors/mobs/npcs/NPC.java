package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.utils.Random;

import java.util.ArrayList;

/** A mob the hero talks to instead of fighting. */
public abstract class NPC extends Mob {

	public NPC() {
		HP = HT = 1;
		EXP = 0;
		hostile = false;
		state = PASSIVE;
	}

	/** Moves the top item of a heap under this NPC to a free cell next to it. */
	protected void throwItem() {
		Heap heap = Dungeon.level.heaps.get( pos );
		if (heap == null || heap.isEmpty()) {
			return;
		}
		ArrayList<Integer> candidates = new ArrayList<>();
		for (int n : Level.NEIGHBOURS8) {
			int cell = pos + n;
			if (cell >= 0 && cell < Level.LENGTH && Level.passable[cell] && Actor.findChar( cell ) == null) {
				candidates.add( cell );
			}
		}
		if (!candidates.isEmpty()) {
			int cell = Random.element( candidates );
			Dungeon.level.drop( heap.pickUp(), cell ).sprite.drop( pos );
		}
	}

	public abstract void interact();
}
