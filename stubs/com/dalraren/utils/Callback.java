// Stand-in for the engine utils: something to call when an animation ends.
package com.dalraren.utils;

public interface Callback {
	void call();
}
