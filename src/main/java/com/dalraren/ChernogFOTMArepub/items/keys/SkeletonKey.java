/*
 * A Key with a skull-themed name and description; all other behaviour comes from Key.
 */
package com.dalraren.ChernogFOTMArepub.items.keys;

public class SkeletonKey extends Key {

	{
		name = "skeleton key";
	}

	@Override
	public String desc() {
		return "This key looks serious: its head is shaped like a skull. Dropped where it belongs, " +
				"it opens the way.";
	}
}
