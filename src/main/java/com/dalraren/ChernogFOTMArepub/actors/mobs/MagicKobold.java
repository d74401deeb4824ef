package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** A kobold that knows a trick or two. */
public class MagicKobold extends BraveKobold {

	{
		name = "magic kobold";
	}
}
