package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** A pirate ship sent after the idol. */
public class PirateShip2 extends PirateShip {

	@Override
	protected String boarding() {
		return "7 pirate_ships";
	}

	public static PirateShip2 spawnAt( int pos ) {
		return launch( new PirateShip2(), pos );
	}
}
