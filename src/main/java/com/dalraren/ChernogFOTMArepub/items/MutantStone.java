package com.dalraren.ChernogFOTMArepub.items;

/** What a shadow mutant leaves when it dies at night. */
public class MutantStone extends Item {

	{
		name = "mutant stone";
		stackable = true;
	}

	@Override
	public String desc() {
		return "A dark stone that hums faintly. It was part of a shadow mutant.";
	}
}
