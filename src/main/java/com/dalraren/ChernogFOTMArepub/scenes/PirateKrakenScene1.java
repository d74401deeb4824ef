/*
 * Shows the story window where the idol is raised; closing it switches to PirateKrakenScene2 to
 * continue the Kraken sequence.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

public class PirateKrakenScene1 extends PixelScene {
	
	private static final String TEXT =
			"Chernog holds aloft the ancient idol, and it begins to emit a powerful light.\n\nThe sea froths.\n\nThe KRAKEN rises!";
	
	@Override
	public void create() {
		super.create();
		
		add( new WndStory( TEXT ){
			@Override
			public void hide() {
				super.hide();
				Game.switchScene(PirateKrakenScene2.class);
			}
		} );
		fadeIn();
	}
	
}
