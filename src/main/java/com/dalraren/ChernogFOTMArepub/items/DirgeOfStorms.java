package com.dalraren.ChernogFOTMArepub.items;

/** The song found on Lightning Island. */
public class DirgeOfStorms extends Item {

	{
		name = "Dirge of Storms";
		image = 129;
	}

	@Override
	public String desc() {
		return "Sheet music for a slow and gloomy song about the sea.";
	}
}
