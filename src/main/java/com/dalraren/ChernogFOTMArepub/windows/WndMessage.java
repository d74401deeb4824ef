/*
 * Shows one block of text, wrapped to a fixed width, in a window cut to fit it.
 */
package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapTextMultiline;

/** A plain message; any input closes it. */
public class WndMessage extends Window {

	private static final int WIDTH = 120;

	public WndMessage( String text ) {
		super();
		BitmapTextMultiline info = PixelScene.createMultiline( text, 6 );
		info.maxWidth = WIDTH;
		// Measuring after maxWidth is set makes height() count the wrapped lines that resize then
		// uses.
		info.measure();
		add( info );
		resize( WIDTH, (int)info.height() );
	}
}
