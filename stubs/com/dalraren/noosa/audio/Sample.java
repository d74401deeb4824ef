// Stand-in for the engine (headless): sound effects; the last one played is only recorded.
package com.dalraren.noosa.audio;

public enum Sample {

	INSTANCE;

	public Object last;

	public void play( Object id ) {
		last = id;
	}
}
