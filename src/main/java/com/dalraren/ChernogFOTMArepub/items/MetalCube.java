package com.dalraren.ChernogFOTMArepub.items;

/** A heavy block that holds a floor plate down. */
public class MetalCube extends Item {

	{
		name = "metal cube";
		image = 128;
	}

	@Override
	public String desc() {
		return "A solid cube of metal, heavier than it looks.";
	}
}
