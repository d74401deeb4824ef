package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;

/**
 * A question with one button per option. A click closes the window, then onSelect gets the
 * option's place from 0; back only closes it.
 */
public class WndOptions extends Window {

	private static final int WIDTH = 120;
	private static final int BUTTON_HEIGHT = 20;
	private static final int MARGIN = 2;

	public WndOptions( String title, String message, String... options ) {
		super();

		BitmapText tfTitle = PixelScene.createText( title, 9 );
		add( tfTitle );

		BitmapTextMultiline tfMessage = PixelScene.createMultiline( message, 8 );
		tfMessage.maxWidth = WIDTH;
		tfMessage.measure();
		tfMessage.y = tfTitle.height() + MARGIN;
		add( tfMessage );

		float pos = tfMessage.y + tfMessage.height() + MARGIN;
		for (int i = 0; i < options.length; i++) {
			final int index = i;
			RedButton btn = new RedButton( options[i] ) {
				@Override
				protected void onClick() {
					hide();
					clicked( index );
				}
			};
			btn.setRect( 0, pos, WIDTH, BUTTON_HEIGHT );
			add( btn );
			pos += BUTTON_HEIGHT + MARGIN;
		}
		resize( WIDTH, (int)pos );
	}

	/** The button at the place given was clicked; it answers with that place. */
	protected void clicked( int index ) {
		onSelect( index );
	}

	protected void onSelect( int index ) {
	}
}
