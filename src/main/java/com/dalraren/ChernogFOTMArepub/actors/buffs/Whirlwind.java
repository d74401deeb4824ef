package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;

/** The whirlwind attack: while it lasts, the hero's blows also slash all surrounding enemies. */
public class Whirlwind extends FlavourBuff {

	@Override
	public void detach() {
		SkillQuickSlot.sheathepower();
		super.detach();
	}

	@Override
	public int icon() {
		return 25;
	}

	@Override
	public String toString() {
		return "Whirlwind";
	}
}
