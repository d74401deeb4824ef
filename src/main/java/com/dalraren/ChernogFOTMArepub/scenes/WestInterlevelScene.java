package com.dalraren.ChernogFOTMArepub.scenes;

/** Leaving westwards: the hero is taken where the mode leads. */
public class WestInterlevelScene extends PixelScene {

	public enum Mode {
		SEA_BEAST
	}

	public static Mode mode;

	@Override
	public void create() {
		super.create();
		GameInterlevelScene.arrive( this, "Travelling...", String.valueOf( mode ) );
	}
}
