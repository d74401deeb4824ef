package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.plants.Plant;

/** A plant's name and description. */
public class WndInfoPlant extends WndOptions {

	public WndInfoPlant( Plant plant ) {
		super( plant.plantName, plant.desc() );
	}
}
