package com.dalraren.ChernogFOTMArepub.items;

/** The carving from Zorya's shrine, traded to Blais Vadim. */
public class LikenessOfZorya extends Item {

	{
		name = "likeness of Zorya";
		image = 121;
	}

	@Override
	public String desc() {
		return "A small carved figure of Zorya. Blais Vadim would like to see it.";
	}
}
