// Stand-in for the engine (headless): a particle source. Nothing is drawn; it counts what it
// was asked to emit.
package com.dalraren.noosa.particles;

import com.dalraren.noosa.Group;

public class Emitter extends Group {

	public Factory factory;
	public int emitted;

	public void burst( Factory factory, int quantity ) {
		this.factory = factory;
		emitted += quantity;
	}

	public void start( Factory factory, float interval, int quantity ) {
		this.factory = factory;
		emitted += quantity;
	}

	public abstract static class Factory {
	}
}
