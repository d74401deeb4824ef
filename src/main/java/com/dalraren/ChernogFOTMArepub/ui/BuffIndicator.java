package com.dalraren.ChernogFOTMArepub.ui;

/** The hero's buff icons: the game scene's status line lists them anew on every frame. */
public class BuffIndicator {

	public static void refreshHero() {
	}
}
