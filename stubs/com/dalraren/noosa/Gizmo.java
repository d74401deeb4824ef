// Stand-in for the engine (headless): the root of everything a scene can hold.
package com.dalraren.noosa;

public class Gizmo {

	public boolean exists = true;
	public boolean alive = true;
	public boolean visible = true;

	public Group parent;

	public void update() {
	}

	public void destroy() {
		parent = null;
	}

	public void kill() {
		alive = false;
		exists = false;
	}

	public void revive() {
		alive = true;
		exists = true;
	}

	public void killAndErase() {
		kill();
		if (parent != null) {
			parent.erase( this );
		}
	}

	public void remove() {
		if (parent != null) {
			parent.remove( this );
		}
	}

	// Stand-in hooks for the text host: a modal gizmo takes the input, back and touches.
	public boolean hostModal() {
		return false;
	}

	public void hostBack() {
	}

	public void hostTouch( float x, float y ) {
	}
}
