package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** A pirate ship sent after the idol. */
public class PirateShip3 extends PirateShip {

	@Override
	protected String boarding() {
		return "7 pirate_ships";
	}

	public static PirateShip3 spawnAt( int pos ) {
		return launch( new PirateShip3(), pos );
	}
}
