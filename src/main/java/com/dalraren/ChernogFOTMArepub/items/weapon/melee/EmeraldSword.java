/*
 * An always-identified sword. Equipping it also resets the hero's HD and diceMultiplier to 1, and
 * its price grows with the hero's INT.
 */
package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.ui.QuickSlot;

/** The Ogrian sword forged with an emerald, like the Ruby and Sapphire Swords. */
public class EmeraldSword extends Sword {

	{
		name = "Emerald Sword";
		image = 93;
	}

	@Override
	protected boolean isKnown() {
		return true;
	}

	@Override
	public boolean doEquip( Hero hero ) {
		if (hero.belongings.weapon == null || hero.belongings.weapon.doUnequip( hero, true )) {
			activate( hero );
			QuickSlot.refresh();
			hero.HD = 1;
			hero.diceMultiplier = 1;
			hero.spendAndNext( time2equip( hero ) );
			return true;
		}
		return false;
	}

	@Override
	public int price() {
		// This reads Dungeon.hero, so a hero must exist. With INT 3 and quantity 1, the price is
		// 50*3+100 = 250.
		return (50 * Dungeon.hero.INT + 100) * quantity;
	}
}
