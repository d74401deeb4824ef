/*
 * Shows a story page as text wrapped to the fixed width, in a window exactly as tall as the
 * wrapped text.
 */
package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapTextMultiline;

/** A page of the story; any input closes it. */
public class WndStory extends Window {

	private static final int WIDTH = 120;

	public WndStory( String text ) {
		super();
		BitmapTextMultiline tf = PixelScene.createMultiline( text, 7 );
		tf.maxWidth = WIDTH;
		tf.measure();
		add( tf );
		resize( WIDTH, (int)tf.height() );
	}
}
