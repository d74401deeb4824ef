/*
 * A Key with its own name and description, keeping Key's sprite index.
 */
package com.dalraren.ChernogFOTMArepub.items.keys;

public class IronKey extends Key {

	{
		name = "iron key";
	}

	@Override
	public String desc() {
		return "A heavy iron key, stolen from the pirates. It should open one of the towers.";
	}
}
