/*
 * Sapphire-named Sword variant that is always known and hides its equip and unequip menu actions.
 * Equipping it sets HD and diceMultiplier to 1. Dropping or throwing it zeroes the hero's
 * weaponBonus, and its sell price rises with INT.
 */
package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.ui.QuickSlot;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.ArrayList;

public class SapphireSword extends Sword {
	
	{
		name = "Sapphire Sword";
		image = 94;
	}
	
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.remove( AC_EQUIP );
		actions.remove( AC_UNEQUIP );
		return actions;
	}
	@Override
	protected  boolean isKnown() {return true;}
	@Override
	public String desc() {
		return "The razor-sharp length of steel blade shines reassuringly.";
	}
	@Override
	public boolean doEquip( Hero hero ) {

		boolean equipped_b = true;

		if ( hero.belongings.weapon == null || hero.belongings.weapon.doUnequip( hero, true ) ) {

			activate( hero );
			QuickSlot.refresh();

			hero.attackSkill();
			// Two spends run in a row, one fixed turn and then the time2equip cost, so equipping
			// costs both.
			hero.spendAndNext(1f);
			hero.HD = 1;
			hero.diceMultiplier = 1;
			hero.spendAndNext( time2equip( hero ) );
		} else {

			equipped_b = false;
		}

		return equipped_b;
	}

	@Override
	public void doDrop( Hero hero ) {
		hero.weaponBonus = 0;
		if ( !isEquipped( hero ) || doUnequip( hero, false, false ) ) {

			super.doDrop( hero );

		}
	}

	@Override
	protected void onThrow(final int cell)
	{
		// The bonus is cleared on Dungeon.hero rather than on curUser.
		Dungeon.hero.weaponBonus = 0;
		// The sword lands in a heap at the target cell, and the drop animation plays only if that
		// heap is non-empty.
		Heap heap = Dungeon.level.drop(this, cell);
		if (!heap.isEmpty())
			heap.sprite.drop(cell);
	}
	@Override
	public void onFastAttack(final int cell) {
		final Char ch = Actor.findChar(cell);

		if (ch != null)
		{
			// Damage is drawn between MIN and MAX with no modifier, and it hits whoever stands on
			// the cell, the wielder included.
			ch.damage(Random.Int(MIN, MAX), this);

			if (ch == curUser && !ch.isAlive()) {
				Dungeon.fail(Utils.format("Killed by your own %s on level %d", name, Dungeon.depth));
				GLog.n("You killed yourself with your own harquebus...");
			}
		}
	}
    @Override
    public boolean doUnequip( Hero hero, boolean collect, boolean single ) {
    		return super.doUnequip( hero, collect, single );
    }
	
	@Override
	public int price() {
		// Worked example: INT 10 and quantity 2 give (500 + 100) * 2 = 1200.
		return ( 50 * Dungeon.hero.INT + 100 ) * quantity;
	}
	
}
