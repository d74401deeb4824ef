/*
 * Shows one story window about the Kraken flinging the ship back to Seahazel; closing it switches
 * to GameInterlevelScene.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

public class KrakenScene extends PixelScene {
	
	private static final String TEXT =
			"Through arcane maritime magicks, the furious Kraken flings the Hardy Ram and its crew back to Seahazel. Only an ancient, almost-forgotten pact prevents it from killing Chernog and destroying the vessel...";
	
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
		fadeIn();
	}
	
}
