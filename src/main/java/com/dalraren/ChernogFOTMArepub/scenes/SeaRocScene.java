package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

/** The sea roc falls; closing the story sails on in the SEAROC mode. */
public class SeaRocScene extends PixelScene {

	private static final String TEXT =
			"With a last shriek the great sea roc tumbles from the sky and sinks beneath the waves. The Hardy Ram sails on through calm water.";

	@Override
	public void create() {
		super.create();

		add( new WndStory( TEXT ) {
			@Override
			public void hide() {
				super.hide();
				Game.switchScene( GameInterlevelScene.class );
			}
		} );
		fadeIn();
	}
}
