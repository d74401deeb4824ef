/*
 * Builds the start menu: a background, a title centred at y 40, and a column of buttons below it,
 * with Continue added only when Dungeon.savedGame() returns non-null. New game resets the Dungeon,
 * sets NEW_GAME and goes through IntroScene; Continue sets CONTINUE and goes straight to
 * GameInterlevelScene, which loads the save.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.ChernogFOTMA;
import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.ui.Archs;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;

/** The start menu. */
public class StartScene extends PixelScene {

	private static final String TXT_TITLE = "CHERNOG";
	private static final String TXT_NEW = "New game";
	private static final String TXT_ABOUT = "About";
	private static final String TXT_CONTINUE = "Continue";

	private static final int BTN_WIDTH = 120;
	private static final int BTN_HEIGHT = 20;
	private static final int GAP = 4;

	private float pos;

	@Override
	public void create() {
		super.create();

		Archs archs = new Archs();
		archs.setSize( Camera.main.width, Camera.main.height );
		addToBack( archs );

		BitmapText title = createText( TXT_TITLE, 16 );
		title.x = align( (Camera.main.width - title.width()) / 2 );
		title.y = 40;
		add( title );

		// button() moves this down by 24 after each button, so with a title height of h the
		// buttons start at 80 + h, 104 + h and 128 + h.
		pos = title.y + title.height() + 40;
		button( new RedButton( TXT_NEW ) {
			@Override
			protected void onClick() {
				Dungeon.init();
				GameInterlevelScene.mode = GameInterlevelScene.Mode.NEW_GAME;
				Game.switchScene( IntroScene.class );
			}
		} );
		button( new RedButton( TXT_ABOUT ) {
			@Override
			protected void onClick() {
				ChernogFOTMA.switchNoFade( AboutScene.class );
			}
		} );
		if (Dungeon.savedGame() != null) {
			button( new RedButton( TXT_CONTINUE ) {
				@Override
				protected void onClick() {
					GameInterlevelScene.mode = GameInterlevelScene.Mode.CONTINUE;
					Game.switchScene( GameInterlevelScene.class );
				}
			} );
		}

		fadeIn();
	}

	private void button( RedButton btn ) {
		// Centred horizontally: a camera width of 480 gives x = 180.
		btn.setRect( (Camera.main.width - BTN_WIDTH) / 2, pos, BTN_WIDTH, BTN_HEIGHT );
		add( btn );
		pos += BTN_HEIGHT + GAP;
	}

	@Override
	protected void onBackPressed() {
		// Back on this screen leaves the program.
		Game.instance.finish();
	}
}
