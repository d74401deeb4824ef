/*
 * Base Sword that the other sword items extend. It passes fixed values to MeleeWeapon, sets STR to
 * 1, hides its equip and unequip menu actions and always reports itself known. doEquip swaps out
 * the current weapon and spends time, and doDrop and onThrow zero weaponBonus. onFastAttack deals
 * a MIN-to-MAX hit to whatever stands on a cell.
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

public class Sword extends MeleeWeapon {
	
	{
		name = "Sword";
		image = 1;
		STR = 1;
	}

	public Sword() {
		super( 3, 1f, 1f );
	}
	
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.remove( AC_EQUIP );
		actions.remove( AC_UNEQUIP );
		return actions;
	}
	/**
	 * Always returns true, whatever the item's state.
	 */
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

			// This version leaves HD and diceMultiplier as the previous weapon set them, and it
			// spends one turn before the time2equip cost.
			hero.attackSkill();
			hero.spendAndNext(1f);
			hero.spendAndNext( time2equip( hero ) );
		} else {

			equipped_b = false;
		}

		return equipped_b;
	}

	@Override
	public void doDrop( Hero hero ) {
		hero.weaponBonus = 0;
		// A sword that is not equipped drops at once, while an equipped one drops only if
		// doUnequip(hero, false, false) succeeds.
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
	public void onFastAttack(final int cell) {
		final Char ch = Actor.findChar(cell);

		if (ch != null)
		{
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
	// A flat 80 per unit, independent of INT.
	return 80*quantity;}
	
}
