package com.dalraren.ChernogFOTMArepub.actors.buffs;

/** The target is weakened for a while; a healer can cure it. */
public class Weakness extends FlavourBuff {

	@Override
	public String toString() {
		return "Weakened";
	}
}
