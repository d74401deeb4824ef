/*
 * One-unit flavour buff with a leap DISTANCE of 4. When it ends, it calls Dungeon.observe and
 * SkillQuickSlot.sheathepower before removing itself.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;

public class Leap extends FlavourBuff {

	public static final float DURATION	= 1f;
	public static final int DISTANCE = 4;
	
	@Override
	public  void detach() {
		Dungeon.observe();
		SkillQuickSlot.sheathepower();
		super.detach();
	}
	
	@Override
	public int icon() {
		return 22;
	}
	
	@Override
	public String toString() {
		return "Leaping";
	}
	
}
