package com.dalraren.ChernogFOTMArepub.effects;

import com.dalraren.noosa.Image;
import com.dalraren.noosa.particles.Emitter;

/** Small particles: 0 heal sparkle, 8 dust, 9 music note, 15 sea spray. */
public class Speck extends Image {

	public final int type;

	public Speck( int type ) {
		this.type = type;
	}

	public static Emitter.Factory factory( final int type ) {
		return new Emitter.Factory() {
			@Override
			public String toString() {
				return "speck " + type;
			}
		};
	}
}
