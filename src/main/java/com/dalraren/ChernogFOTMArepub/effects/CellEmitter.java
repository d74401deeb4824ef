package com.dalraren.ChernogFOTMArepub.effects;

import com.dalraren.noosa.particles.Emitter;

/** Emitters over a cell; headless, nothing is drawn. */
public class CellEmitter {

	public static Emitter get( int cell ) {
		return new Emitter();
	}

	public static Emitter center( int cell ) {
		return new Emitter();
	}
}
