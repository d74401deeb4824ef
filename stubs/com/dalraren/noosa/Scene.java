// Stand-in for the engine (headless): what the game shows at one time.
package com.dalraren.noosa;

public class Scene extends Group {

	public void create() {
	}

	/** The program is about to end or lose the screen. */
	public void pause() {
	}

	protected void onBackPressed() {
	}

	@Override
	public void hostBack() {
		onBackPressed();
	}
}
