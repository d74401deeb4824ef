package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;

/** The power attack: while it lasts, the hero's blows deal double damage. */
public class Power extends FlavourBuff {

	@Override
	public void detach() {
		SkillQuickSlot.sheathepower();
		super.detach();
	}

	@Override
	public int icon() {
		return 24;
	}

	@Override
	public String toString() {
		return "Power";
	}
}
