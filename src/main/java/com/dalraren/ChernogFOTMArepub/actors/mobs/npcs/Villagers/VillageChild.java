package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageIsland1;

/**
 * A child of the village playing out on the island: one of the Propp children, who shouts a line
 * when spoken to and runs.
 */
public class VillageChild extends ProppChild {

	public static void spawn( VillageIsland1 level ) {
		VillageChild child = new VillageChild();
		child.pos = 1420;
		level.mobs.add( child );
		occupyCell( child );
	}
}
