package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.noosa.Game;

/** A fleet roaming the sea map; meeting it takes the Hardy Ram in among its ships. */
public class RoamingFleet extends NPC {

	{
		name = "roaming fleet";
	}

	/** Puts the fleet on the cell, making for the hero; null when the cell is taken. */
	public static RoamingFleet spawnAt( int pos ) {
		if (Actor.findChar( pos ) != null) {
			return null;
		}
		RoamingFleet fleet = new RoamingFleet();
		fleet.pos = pos;
		fleet.state = fleet.HUNTING;
		GameScene.add( fleet, 0 );
		return fleet;
	}

	/** Reaching the hero is meeting him. */
	@Override
	protected boolean doAttack( Char enemy ) {
		interact();
		return false;
	}

	@Override
	public void interact() {
		destroy();
		GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
		GameInterlevelScene.way = "7 fleet";
		Game.switchScene( GameInterlevelScene.class );
	}

	@Override
	public String description() {
		return "Sails crowd the horizon.";
	}
}
