/*
 * A Button with a nine-patch frame and a text label: createChildren builds both, the constructor
 * then sets the label, and layout stretches the frame over the button's bounds and centres the
 * text in it.
 */
package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.ChernogFOTMArepub.Chrome;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.NinePatch;
import com.dalraren.noosa.ui.Button;

/** A framed button with a label. */
public class RedButton extends Button {

	// No initializers: createChildren() runs inside the super constructor and sets them.
	protected NinePatch bg;
	protected BitmapText text;

	public RedButton( String label ) {
		super();
		text.text( label );
	}

	@Override
	protected void createChildren() {
		super.createChildren();
		bg = Chrome.get( Chrome.Type.BUTTON );
		add( bg );
		text = PixelScene.createText( 9 );
		add( text );
	}

	@Override
	protected void layout() {
		if (bg != null) {
			bg.x = x;
			bg.y = y;
			bg.width = width;
			bg.height = height;
		}
		if (text != null) {
			// Centred and then snapped to whole pixels: a 120-wide button holding 40-wide text
			// puts the text at x + 40.
			text.x = PixelScene.align( x + (width - text.width()) / 2 );
			text.y = PixelScene.align( y + (height - text.height()) / 2 );
		}
	}
}
