package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

/** A pirate ship sailing the sea map. */
public class PirateShip extends Mob {

	{
		name = "pirate ship";
		HP = HT = 60;
		defenseSkill = 5;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 8, 20 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 20;
	}

	@Override
	public int dr() {
		return 5;
	}

	@Override
	public String description() {
		return "A black-sailed ship, its cannons run out.";
	}

	/** The way in Dungeon's table that the ship's boarding takes the hero. */
	protected String boarding() {
		return "7 pirate_ship";
	}

	/** A ship that reaches the hero boards the Hardy Ram: the fight goes on on the decks. */
	@Override
	protected boolean doAttack( Char enemy ) {
		destroy();
		GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
		GameInterlevelScene.way = boarding();
		Game.switchScene( GameInterlevelScene.class );
		return false;
	}

	public static PirateShip spawnAt( int pos ) {
		return launch( new PirateShip(), pos );
	}

	/** Puts the ship on the cell, hunting; null when the cell is taken. */
	protected static <T extends PirateShip> T launch( T ship, int pos ) {
		if (Actor.findChar( pos ) != null) {
			return null;
		}
		ship.pos = pos;
		ship.state = ship.HUNTING;
		GameScene.add( ship, 0 );
		return ship;
	}
}
