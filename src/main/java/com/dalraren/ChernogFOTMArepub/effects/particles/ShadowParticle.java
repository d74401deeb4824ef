/*
 * Holds one shared Emitter.Factory, CURSE, which overrides nothing.
 */
package com.dalraren.ChernogFOTMArepub.effects.particles;

import com.dalraren.noosa.particles.Emitter;

public class ShadowParticle {

	public static final Emitter.Factory CURSE = new Emitter.Factory() {
	};
}
