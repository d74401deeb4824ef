/*
 * A Key subclass with its own name and lore description, keeping Key's sprite index.
 */
package com.dalraren.ChernogFOTMArepub.items.keys;

public class MindKey extends Key {

	{
		name = "gran's old key";
	}

	@Override
	public String desc() {
		return "An old key from Cornelisu Allan's gran. Her legends tell of a locked door with treasure behind it.";
	}
}
