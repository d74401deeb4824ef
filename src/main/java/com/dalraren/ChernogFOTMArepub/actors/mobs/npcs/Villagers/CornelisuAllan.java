package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse2;

/**
 * Cornelisu Allan alive, in his hut: his talk, quest and flags are the ones his corpse's class
 * holds. Once exit is set he leaves the village for the sunken cave.
 */
public class CornelisuAllan extends CornelisuAllanCorpse {

	@Override
	protected boolean act() {
		if (exit) {
			flee();
			return true;
		}
		throwItem();
		sprite.turnTo( pos, Dungeon.hero.pos );
		spend( TICK );
		return true;
	}

	public static void spawn( VillageHouse2 level ) {
		CornelisuAllan npc = new CornelisuAllan();
		npc.pos = 1175;
		level.mobs.add( npc );
		occupyCell( npc );
	}
}
