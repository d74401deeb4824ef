package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** A kobold that runs until it is cornered. */
public class KowardlyKobold extends BraveKobold {

	{
		name = "kowardly kobold";
		state = FLEEING;
	}
}
