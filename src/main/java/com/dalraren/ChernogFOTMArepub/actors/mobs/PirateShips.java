package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** Pirate ships sailing together. */
public class PirateShips extends PirateShip {

	{
		name = "pirate ships";
	}
}
