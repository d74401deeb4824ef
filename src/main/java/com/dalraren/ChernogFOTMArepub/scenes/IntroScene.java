/*
 * Opens two story windows in create(). Closing the Wake up! window switches to
 * GameInterlevelScene, while closing the Chernog! window only hides it.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

public class IntroScene extends PixelScene {
	
	private static final String TEXT =
			"Wake up! ";
	
    private static final String TEXT2 =
			"Chernog!";

	@Override
	public void create() {
		super.create();
		
		add( new WndStory( TEXT ){
			@Override
			public void hide() {
				super.hide();
				Game.switchScene(GameInterlevelScene.class);
			}
		} );
		add( new WndStory( TEXT2 ){
			@Override
			public void hide() {
				super.hide();
				
			}
		} );
		fadeIn();
	}
	
}
