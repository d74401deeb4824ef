/*
 * Builds a gossip line by putting a randomly drawn word into GOSSIP_FORMAT and shows it in a
 * message window. Each instance draws its line once, when it is built; reset publishes that line
 * into the static GOSSIP, and read displays whatever GOSSIP holds.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.utils.Random;

public class Gossip {

	protected static final String GOSSIP_FORMAT = "I heard that the %s";
	
	private static final String[] GOSSIP_WORDS = {
		"One",
		"Two",
		"Three",
		"Four",
		"Five",
		"Six",
		"Seven",
		"Twenty"
	};
	
	/**
	 * Shared by every instance and null until some reset runs, so the latest reset decides what
	 * read shows.
	 */
	public static String GOSSIP;
	
	private String currentGossip = getNewGossip();

	/**
	 * Copies this instance's gossip into the shared GOSSIP that read shows.
	 */
	public void reset() {
		gossipText();
		GOSSIP = currentGossip;
	}

	public void read( int pos ) {
		GameScene.show( new WndMessage( GOSSIP ));
	}
	
	private String getNewGossip() {
		return String.format(GOSSIP_FORMAT, gossipText());
	}

	private String gossipText() {
		return GOSSIP_WORDS[Random.Int( 0, GOSSIP_WORDS.length-1 )];
	}
}
