package com.dalraren.ChernogFOTMArepub.music;

/** What the hero has played: the walls, alcoves and shrines that wait for a song read it. */
public class Perform {

	/** The song has been played. */
	public static boolean ides = false;
}
