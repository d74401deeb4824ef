/*
 * Ruby-named Sword variant that always reports itself as known and drops the equip and unequip
 * actions from its menu. Equipping it sets the hero's HD and diceMultiplier to 1 each. Dropping or
 * throwing it zeroes the hero's weaponBonus, and its sell price grows with the hero's INT.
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

public class RubySword extends Sword {
	
	{
		name = "Ruby Sword";
		image = 95;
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

		// The old weapon must be absent or accept doUnequip(hero, true) first; if it refuses,
		// nothing is activated and false is returned.
		if ( hero.belongings.weapon == null || hero.belongings.weapon.doUnequip( hero, true ) ) {

			activate( hero );
			QuickSlot.refresh();

			hero.attackSkill();
			// These fixed values overwrite whatever the previous weapon left in HD and
			// diceMultiplier.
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
		// The reset runs before the equipped check, so it applies even when doUnequip refuses and
		// the drop is skipped.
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

			// If the struck cell held the current user and the hit killed them, the run fails with
			// a cause such as "Killed by your own Ruby Sword on level 3".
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
		// Worked example: INT 4 and quantity 1 give (200 + 100) * 1 = 300.
		return ( 50 * Dungeon.hero.INT + 100 ) * quantity;
	}
	
}
