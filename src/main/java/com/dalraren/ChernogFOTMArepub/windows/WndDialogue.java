package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;

/**
 * A line of a conversation: the speaker, the text and the answers. Answers are numbered from 1:
 * a click closes the window, then onSelect gets 1 for the first answer; closing it without an
 * answer (back) gives 0.
 */
public class WndDialogue extends Window {

	private static final int WIDTH = 120;
	private static final int BUTTON_HEIGHT = 20;
	private static final int MARGIN = 2;

	public WndDialogue( String title, String message, String... options ) {
		super();

		BitmapText tfTitle = PixelScene.createText( title, 9 );
		add( tfTitle );

		BitmapTextMultiline tfMessage = PixelScene.createMultiline( message == null ? "" : message, 8 );
		tfMessage.maxWidth = WIDTH;
		tfMessage.measure();
		tfMessage.y = tfTitle.height() + MARGIN;
		add( tfMessage );

		float pos = tfMessage.y + tfMessage.height() + MARGIN;
		for (int i = 0; i < options.length; i++) {
			final int index = i + 1;
			RedButton btn = new RedButton( options[i] ) {
				@Override
				protected void onClick() {
					hide();
					onSelect( index );
				}
			};
			btn.setRect( 0, pos, WIDTH, BUTTON_HEIGHT );
			add( btn );
			pos += BUTTON_HEIGHT + MARGIN;
		}
		resize( WIDTH, (int)pos );
	}

	@Override
	public void onBackPressed() {
		hide();
		onSelect( 0 );
	}

	protected void onSelect( int index ) {
	}
}
