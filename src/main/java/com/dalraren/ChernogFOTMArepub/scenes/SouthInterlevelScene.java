package com.dalraren.ChernogFOTMArepub.scenes;

/** Leaving southwards: the hero is taken where the mode leads. */
public class SouthInterlevelScene extends PixelScene {

	public enum Mode {
		HOUSE1_EXIT,
		SHIPWRECK_EXIT
	}

	public static Mode mode;

	@Override
	public void create() {
		super.create();
		GameInterlevelScene.arrive( this, "Travelling...", String.valueOf( mode ) );
	}
}
