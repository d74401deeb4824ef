// Stand-in for the engine utils, on java.util.Random. Int(n) gives 0..n-1, Int(min, max) and
// NormalIntRange(min, max) include both ends; an empty or inverted range gives its lower bound.
package com.dalraren.utils;

import java.util.ArrayList;
import java.util.Collection;

public final class Random {

	private static java.util.Random generator = new java.util.Random();

	private Random() {
	}

	/** Makes the draws repeatable. */
	public static void seed( long seed ) {
		generator = new java.util.Random( seed );
	}

	public static float Float() {
		return generator.nextFloat();
	}

	public static int Int( int max ) {
		return max > 0 ? generator.nextInt( max ) : 0;
	}

	public static int Int( int min, int max ) {
		return min + Int( max - min + 1 );
	}

	public static int NormalIntRange( int min, int max ) {
		return (Int( min, max ) + Int( min, max ) + 1) / 2;
	}

	/** An index drawn with the relative weights given; -1 when they sum to nothing. */
	public static int chances( float[] weights ) {
		float sum = 0;
		for (float w : weights) {
			sum += w;
		}
		if (sum <= 0) {
			return -1;
		}
		float value = Float() * sum;
		for (int i = 0; i < weights.length; i++) {
			value -= weights[i];
			if (value < 0 && weights[i] > 0) {
				return i;
			}
		}
		for (int i = weights.length - 1; i >= 0; i--) {
			if (weights[i] > 0) {
				return i;
			}
		}
		return -1;
	}

	public static <T> T element( Collection<? extends T> c ) {
		if (c.isEmpty()) {
			return null;
		}
		return new ArrayList<T>( c ).get( Int( c.size() ) );
	}
}
