/*
 * A silent NPC whose interact does nothing; spawn places it on a fixed cell of the base level.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.A01BaseLevel;

/** The transmitter standing in the base's drop pod. */
public class Transmitter extends NPC {

	{
		name = "transmitter";
	}

	@Override
	public void interact() {
	}

	public static void spawn( A01BaseLevel level ) {
		Transmitter npc = new Transmitter();
		// Cells are counted row by row, so this is column 30 of row 10.
		npc.pos = 30 + Level.WIDTH * 10;
		level.mobs.add( npc );
		occupyCell( npc );
	}
}
