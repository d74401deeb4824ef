package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.ChernogFOTMArepub.ChernogFOTMA;
import com.dalraren.ChernogFOTMArepub.scenes.StartScene;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.ui.Button;

/** The small exit button in a corner: back to the start screen, or out of the game from there. */
public class ExitButton extends Button {

	public ExitButton() {
		super();
		width = 16;
		height = 16;
	}

	@Override
	protected void onClick() {
		if (Game.scene() instanceof StartScene) {
			Game.instance.finish();
		} else {
			ChernogFOTMA.switchNoFade( StartScene.class );
		}
	}
}
