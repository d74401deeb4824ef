package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.scenes.StartScene;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;

import java.io.IOException;

/**
 * The game: it opens on StartScene. main hands it to the engine's text host, which shows the
 * screens as text and reads the player's input line by line.
 */
public class ChernogFOTMA extends Game {

	private static int zoom = 1;

	public ChernogFOTMA() {
		super( StartScene.class );
	}

	/** Switches scene without the next scene's fade-in. */
	public static void switchNoFade( Class<? extends PixelScene> c ) {
		PixelScene.noFade = true;
		switchScene( c );
	}

	/** The preferred zoom level. */
	public static void zoom( int value ) {
		zoom = value;
	}

	public static int zoom() {
		return zoom;
	}

	public static void main( String[] args ) throws IOException {
		Host.run( new ChernogFOTMA(), System.in, System.out );
	}
}
