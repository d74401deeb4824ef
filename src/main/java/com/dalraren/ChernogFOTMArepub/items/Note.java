/*
 * A plain item with a fixed name, sprite index and description.
 */
package com.dalraren.ChernogFOTMArepub.items;

/** A readable note. */
public class Note extends Item {

	{
		name = "note";
		image = 120;
	}

	@Override
	public String desc() {
		return "A scrap of paper, covered in faded writing.";
	}
}
