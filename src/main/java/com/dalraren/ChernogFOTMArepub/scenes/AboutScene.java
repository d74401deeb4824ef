/*
 * Builds the credits screen. It shows a wrapped text block centered on the main camera, a
 * full-screen Archs background added behind it, and an exit button in the top-right corner.
 * Pressing back returns to StartScene without a fade.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.ChernogFOTMA;
import com.dalraren.ChernogFOTMArepub.ui.Archs;
import com.dalraren.ChernogFOTMArepub.ui.ExitButton;
import com.dalraren.noosa.BitmapTextMultiline;
import com.dalraren.noosa.Camera;

public class AboutScene extends PixelScene {

	private static final String TXT =
			"Code & Story: Alex Rowan \n\n" +
			"Art: Sam Holloway\n\n" +
			"Music: Victor Herbert Orchestra Edison Cylinders\n" +
			"(http://freemusicarchive.org/music/\n" +
			"Victor_Herbert_Orchestra/Edison_Cylinders)\n\n" +
			"This game was inspired by Dana Kessler's\t\n" +
			"PIXEL DUNGEON \n\n";


	@Override
	public void create() {
		super.create();
		
		BitmapTextMultiline text = createMultiline( TXT, 5 );
		// Caps the wrapping width at 120, or at the camera width if that is narrower; for example,
		// a 100-wide camera wraps at 100 and a 200-wide one at 120.
		text.maxWidth = Math.min( Camera.main.width, 120 );
		text.measure();
		add( text );

		// measure() must run before this line so that width() and height() hold the wrapped size
		// used for centering.
		text.x = align( (Camera.main.width - text.width()) / 2 );
		text.y = align( (Camera.main.height - text.height()) / 2 );

		Archs archs = new Archs();
		archs.setSize( Camera.main.width, Camera.main.height );
		addToBack( archs );

		ExitButton btnExit = new ExitButton();
		btnExit.setPos( Camera.main.width - btnExit.width(), 0 );
		add( btnExit );

		fadeIn();
	}
	
	@Override
	protected void onBackPressed() {
		ChernogFOTMA.switchNoFade( StartScene.class );
	}

}
