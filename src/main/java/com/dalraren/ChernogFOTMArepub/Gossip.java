package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.utils.Random;

/**
 * The shown text lives in the static GOSSIP, so every instance reads the same value.
 */
public class Gossip {

	protected static final String GOSSIP_FORMAT = "I heard that the %s";
	
	private static final String[] BUILDING_TYPES = {
		"One",
		"Two",
		"Three",
		"Four",
		"Five",
		"Six",
		"Seven",
		"Twenty"
	};
	
	public static String GOSSIP;
	
	private String currentSign = getNewSign();

	/**
	 * Copies this instance's sign into the shared GOSSIP that read shows.
	 */
	public void reset() {
		gossipText();
		GOSSIP = currentSign;
	}

	public void read( int pos ) {
		GameScene.show( new WndMessage( GOSSIP ));
	}
	
	private String getNewSign() {
		return String.format(GOSSIP_FORMAT, gossipText());
	}

	private String gossipText() {
		return BUILDING_TYPES[Random.Int( 0, BUILDING_TYPES.length-1 )];
	}
}
