package com.dalraren.ChernogFOTMArepub.plants;

/** A plant growing on a cell. */
public class Plant {

	public String plantName = "Sea grass";
	public int pos;

	public String desc() {
		return "Pale strands of grass sway gently, as if under water.";
	}
}
