/*
 * Holds one shared Emitter.Factory, LEVEL_SPECIFIC, which overrides nothing.
 */
package com.dalraren.ChernogFOTMArepub.effects.particles;

import com.dalraren.noosa.particles.Emitter;

public class LeafParticle {

	public static final Emitter.Factory LEVEL_SPECIFIC = new Emitter.Factory() {
	};
}
