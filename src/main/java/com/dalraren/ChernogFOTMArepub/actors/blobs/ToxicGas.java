package com.dalraren.ChernogFOTMArepub.actors.blobs;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;

/** A poisonous cloud: it hurts each char standing in it, the thicker the more, unless immune. */
public class ToxicGas extends Blob {

	@Override
	protected void affect( int cell ) {
		Char ch = Actor.findChar( cell );
		if (ch != null) {
			ch.damage( 1 + cur[cell] / 100, this );
		}
	}

	@Override
	public String toString() {
		return "toxic gas";
	}
}
