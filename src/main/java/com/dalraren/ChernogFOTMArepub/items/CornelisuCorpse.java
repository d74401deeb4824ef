package com.dalraren.ChernogFOTMArepub.items;

/** Cornelisu's remains, handed to Sara Allan. */
public class CornelisuCorpse extends Item {

	{
		name = "Cornelisu's body";
		image = 123;
	}

	@Override
	public String desc() {
		return "The remains of Cornelisu Allan. His family will want him back.";
	}
}
