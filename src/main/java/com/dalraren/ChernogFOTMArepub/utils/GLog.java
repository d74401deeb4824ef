package com.dalraren.ChernogFOTMArepub.utils;

import com.dalraren.noosa.Host;

/** The game log: each line reaches the screen's log, with a mark for its kind. */
public class GLog {

	/** Neutral information. */
	public static void i( String text, Object... args ) {
		Host.log( Utils.format( text, args ) );
	}

	/** Good news. */
	public static void p( String text, Object... args ) {
		Host.log( "+ " + Utils.format( text, args ) );
	}

	/** Bad news. */
	public static void n( String text, Object... args ) {
		Host.log( "- " + Utils.format( text, args ) );
	}

	/** A warning or a task. */
	public static void w( String text, Object... args ) {
		Host.log( "! " + Utils.format( text, args ) );
	}

	/** A highlight. */
	public static void h( String text, Object... args ) {
		Host.log( "* " + Utils.format( text, args ) );
	}
}
