/*
 * Smooth-named Sword variant whose equip sets HD to 10 and diceMultiplier to 4, higher than the
 * gem-named swords. Like its siblings it is always known, hides its menu equip actions and zeroes
 * weaponBonus on drop or throw. Its price falls as the hero's INT rises.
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

public class SmoothSword extends Sword {
	
	{
		name = "Smooth Sword";
		image = 92;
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

		// Equipping goes ahead only when no weapon is held or the held weapon's doUnequip(hero,
		// true) succeeds.
		if ( hero.belongings.weapon == null || hero.belongings.weapon.doUnequip( hero, true ) ) {

			activate( hero );
			QuickSlot.refresh();

			hero.attackSkill();
			hero.HD = 10;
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

			// Here super is Sword.doDrop, which repeats the bonus reset and the equipped check
			// before passing on to MeleeWeapon.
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

			if (ch == curUser && !ch.isAlive()) {
				Dungeon.fail(Utils.format("Killed by your own %s on level %d", name, Dungeon.depth));
				GLog.n("You killed yourself with your own harquebus...");
			}
		}
	}
    /**
     * Passes both flags straight to Sword.doUnequip, which hands them on to MeleeWeapon.
     */
    @Override
    public boolean doUnequip( Hero hero, boolean collect, boolean single ) {
    		return super.doUnequip( hero, collect, single );
    }
	
	@Override
	public int price() {
		// INT 4 gives 800 per unit. At INT 20 the price reaches 0, and above that it goes below
		// zero.
		return ( 1000 - 50 * Dungeon.hero.INT ) * quantity;
	}
	
}
