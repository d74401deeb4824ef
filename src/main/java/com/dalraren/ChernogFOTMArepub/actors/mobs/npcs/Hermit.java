/*
 * A silent NPC whose interact does nothing; spawn places it on a fixed cell of the base level.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.A01BaseLevel;

/** The hermit who keeps to the base's crate room. */
public class Hermit extends NPC {

	{
		name = "hermit";
	}

	@Override
	public void interact() {
	}

	public static void spawn( A01BaseLevel level ) {
		Hermit npc = new Hermit();
		// Cells are counted row by row, so this is column 42 of row 13.
		npc.pos = 42 + Level.WIDTH * 13;
		level.mobs.add( npc );
		occupyCell( npc );
	}
}
