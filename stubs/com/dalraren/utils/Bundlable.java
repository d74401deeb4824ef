// Stand-in for the engine utils: an object that keeps its state in a Bundle. Bundle re-creates
// it by class name through its public no-arg constructor.
package com.dalraren.utils;

public interface Bundlable {

	void restoreFromBundle( Bundle bundle );

	void storeInBundle( Bundle bundle );
}
