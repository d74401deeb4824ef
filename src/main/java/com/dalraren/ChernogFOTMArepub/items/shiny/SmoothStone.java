package com.dalraren.ChernogFOTMArepub.items.shiny;

/** A sea stone: the anvil takes it like a gem. */
public class SmoothStone extends Shiny {

	{
		name = "Smooth Stone";
		image = 53;
	}

	@Override
	public String desc() {
		return "A stone worn perfectly smooth by the sea. It is strangely warm to the touch.";
	}
}
