package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.levels.dungeons.U13HermitCave;
import com.dalraren.ChernogFOTMArepub.sprites.ManSprite;

/** The hermit who lives at the far end of his cave. Talking makes him shout one line. */
public class CaveHermit extends NPC {

	{
		name = "cave hermit";
		spriteClass = ManSprite.class;
		viewDistance = 6;
	}

	private static final String TXT_BLEAT = "Leave me be! Nobody comes down here, and nobody leaves.";

	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
		yell( TXT_BLEAT );
	}

	@Override
	public String description() {
		return "A wild-haired old man, pale from years without sunlight.";
	}

	public static void spawn( U13HermitCave level ) {
		CaveHermit hermit = new CaveHermit();
		hermit.pos = 871;
		level.mobs.add( hermit );
		occupyCell( hermit );
	}
}
