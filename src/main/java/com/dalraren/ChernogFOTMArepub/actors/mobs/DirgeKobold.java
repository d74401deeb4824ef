package com.dalraren.ChernogFOTMArepub.actors.mobs;

/** A kobold that sings the dirges of its kind. */
public class DirgeKobold extends BraveKobold {

	{
		name = "dirge kobold";
	}
}
