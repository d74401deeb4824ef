package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;
import com.dalraren.noosa.Scene;
import com.dalraren.noosa.Visual;

/** The base of every scene of the game. */
public class PixelScene extends Scene {

	public static float minZoom = 1;

	/** Set by ChernogFOTMA.switchNoFade; the next fadeIn() clears it instead of fading. */
	public static boolean noFade;

	@Override
	public void create() {
		super.create();
	}

	protected void fadeIn() {
		if (noFade) {
			noFade = false;
		} else {
			fadeIn( 0xFF000000, false );
		}
	}

	protected void fadeIn( int color, boolean light ) {
		add( new Fader( color, light ) );
	}

	public static BitmapText createText( float size ) {
		return createText( null, size );
	}

	public static BitmapText createText( String text, float size ) {
		return new BitmapText( text, size );
	}

	public static BitmapTextMultiline createMultiline( String text, float size ) {
		return new BitmapTextMultiline( text, size );
	}

	/** Snaps a coordinate to the pixel grid. */
	public static float align( float pos ) {
		return Math.round( pos );
	}

	/** A full-screen colour that fades away; headless, it is gone after its first frame. */
	protected static class Fader extends Visual {

		public final int color;
		public final boolean light;

		public Fader( int color, boolean light ) {
			this.color = color;
			this.light = light;
		}

		@Override
		public void update() {
			killAndErase();
		}
	}
}
