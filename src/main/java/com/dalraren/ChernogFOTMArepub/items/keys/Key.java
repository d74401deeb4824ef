/*
 * Base for the keys: sets the name, sprite index and description that subclasses may replace.
 */
package com.dalraren.ChernogFOTMArepub.items.keys;

import com.dalraren.ChernogFOTMArepub.items.Item;

/** Opens a locked door. */
public class Key extends Item {

	{
		name = "key";
		image = 4;
	}

	public Key() {
		super();
	}

	@Override
	public String desc() {
		return "The notches on this key are tiny and intricate.";
	}
}
