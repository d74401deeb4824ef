/*
 * Holds one shared Emitter.Factory, FACTORY, which overrides nothing.
 */
package com.dalraren.ChernogFOTMArepub.effects.particles;

import com.dalraren.noosa.particles.Emitter;

public class ElmoParticle {

	public static final Emitter.Factory FACTORY = new Emitter.Factory() {
	};
}
