package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.noosa.Group;

/** The base of every window: it sits on top of its scene and takes the input while open. */
public class Window extends Group {

	protected int frameWidth;
	protected int frameHeight;

	public Window() {
	}

	public void resize( int w, int h ) {
		frameWidth = w;
		frameHeight = h;
	}

	/** Removes this window, and only this one, from its parent. */
	public void hide() {
		if (parent != null) {
			parent.erase( this );
		}
		destroy();
	}

	public void onBackPressed() {
		hide();
	}

	@Override
	public boolean hostModal() {
		return true;
	}

	@Override
	public void hostBack() {
		onBackPressed();
	}
}
