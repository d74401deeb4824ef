/*
 * Flavour buff named Amok, holding only an icon and a label.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class Amok extends FlavourBuff {
	
	@Override
	public int icon() {
		return 9;
	}
	
	@Override
	public String toString() {
		return "Amok";
	}
}
