package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

/** The kraken breaks the fortress; closing the story lands on the pirate island. */
public class PirateKrakenScene3 extends PixelScene {

	private static final String TEXT =
			"The KRAKEN smashes the walls of the fortress.\n\nThe pirates scatter, and the Hardy Ram makes for the shore.";

	@Override
	public void create() {
		super.create();

		add( new WndStory( TEXT ) {
			@Override
			public void hide() {
				super.hide();
				Game.switchScene( PirateIslandScene.class );
			}
		} );
		fadeIn();
	}
}
