package com.dalraren.ChernogFOTMArepub.items.keys;

/** The key a pirate captain carries. */
public class Captain3Key extends Key {

	{
		name = "captain's key";
	}

	@Override
	public String desc() {
		return "A brass key taken from a pirate captain.";
	}
}
