package com.dalraren.ChernogFOTMArepub.scenes;

/** Leaving up or down: the hero is taken where the mode leads. */
public class UpDownInterlevelScene extends PixelScene {

	public enum Mode {
		EXIT_LIGHTNINGISLAND,
		EXIT_OGRIANVAULTISLAND
	}

	public static Mode mode;

	@Override
	public void create() {
		super.create();
		GameInterlevelScene.arrive( this, "Sailing...", String.valueOf( mode ) );
	}
}
