package com.dalraren.ChernogFOTMArepub;

import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import com.dalraren.utils.Random;

import static org.junit.Assert.assertNull;

/** Plays the game through the text host, as a player would. */
public class Play {

	/** Starts the program, with the same draws of chance on every run. */
	public static String start() {
		Random.seed( 1 );
		new ChernogFOTMA();
		Host.frames( Game.instance );
		return Host.screen();
	}

	public static String input( String line ) {
		assertNull( Host.input( line ) );
		Host.frames( Game.instance );
		return Host.screen();
	}

	/** Touches the middle of a level's cell. */
	public static String touch( int cell ) {
		return input( "touch " + (cell % 50 * 16 + 8) + " " + (cell / 50 * 16 + 8) );
	}

	/** From the start screen, through the intro and the bed of the hut the hero wakes in, into the Tutorial. */
	public static String newGame() {
		start();
		input( "0" );
		input( "0" );
		input( "0" );
		return touch( 1026 );
	}

	/** The text of the topmost window, or "" when none is open. */
	public static String top( String screen ) {
		int end = screen.lastIndexOf( "+--------\n" );
		if (end < 0) {
			return "";
		}
		int begin = screen.lastIndexOf( "+--------\n", end - 1 );
		return screen.substring( begin, end );
	}
}
