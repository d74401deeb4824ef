package com.dalraren.ChernogFOTMArepub.items;

/** What a climber leaves in the rock. */
public class ClimbingBolts extends Item {

	{
		name = "climbing bolts";
		image = 130;
		stackable = true;
	}

	@Override
	public String desc() {
		return "Iron bolts hammered into the rock on the way up a cliff.";
	}
}
