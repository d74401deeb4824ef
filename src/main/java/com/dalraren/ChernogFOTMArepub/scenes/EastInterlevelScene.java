package com.dalraren.ChernogFOTMArepub.scenes;

/** Leaving eastwards: the hero is taken where the mode leads. */
public class EastInterlevelScene extends PixelScene {

	public enum Mode {
		PIRATE1EAST
	}

	public static Mode mode;

	@Override
	public void create() {
		super.create();
		GameInterlevelScene.arrive( this, "Travelling...", String.valueOf( mode ) );
	}
}
