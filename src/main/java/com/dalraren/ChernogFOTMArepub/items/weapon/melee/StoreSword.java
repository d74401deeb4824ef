/*
 * Shop Sword variant that shares the base Sword's name and image, and on equip sets HD to 6 and
 * diceMultiplier to 4. It is always known, drops equip and unequip from its menu and zeroes
 * weaponBonus when dropped or thrown. Its price falls by 50 for each INT point.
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

public class StoreSword extends Sword {
	
	{
		name = "Sword";
		image = 1;
	}
	
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		// Sword.actions has already removed these entries, and ArrayList.remove simply returns
		// false for an element that is absent.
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
			// The values 6 and 4 overwrite the hero's fields no matter what the previous weapon
			// set.
			hero.HD = 6;
			hero.diceMultiplier = 4;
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
		Dungeon.hero.weaponBonus = 0;
		Heap heap = Dungeon.level.drop(this, cell);
		if (!heap.isEmpty())
			heap.sprite.drop(cell);
	}
	@Override
	public void onFastAttack(final int cell) {
		final Char ch = Actor.findChar(cell);

		if (ch != null)
		{
			ch.damage(Random.Int(MIN, MAX), this);

			// Self-kill check: the failure cause names this item ("Sword") and the current depth.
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
		// Worked example: INT 8 and quantity 1 give 1000 - 400 = 600.
		return ( 1000 - 50 * Dungeon.hero.INT ) * quantity;
	}
	
}
