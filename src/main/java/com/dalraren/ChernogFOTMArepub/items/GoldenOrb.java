/*
 * A plain item with a name, image 105 and a fixed description.
 */
package com.dalraren.ChernogFOTMArepub.items;

/** A puzzle's reward. */
public class GoldenOrb extends Item {

	{
		name = "golden orb";
		image = 105;
	}

	@Override
	public String desc() {
		return "A heavy orb of pure gold. The shrines give it to those who solve their riddles.";
	}
}
