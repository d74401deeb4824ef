/*
 * Holds the hero's backpack and wielded melee weapon, finds carried items by class, and saves and
 * restores them together with the two quick slots. The quick slots are stored as places in the
 * pack, not as items. So restoreFromBundle must rebuild the backpack and the weapon first, and
 * only then turn those places back into items through packed.
 */
package com.dalraren.ChernogFOTMArepub.actors.hero;

import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.bags.Bag;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.MeleeWeapon;
import com.dalraren.ChernogFOTMArepub.ui.QuickSlot;
import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;
import com.dalraren.utils.Bundle;

/** What the hero carries: the backpack and the wielded weapon. */
public class Belongings {

	private static final String WEAPON = "weapon";
	private static final String RANGED = "ranged";
	private static final String SKILL = "skill";

	public Bag backpack;
	public MeleeWeapon weapon = null;

	public Belongings( Hero owner ) {
		backpack = new Bag();
		backpack.owner = owner;
	}

	/** The wielded weapon or the first carried item of that class (or a subclass), else null. */
	public <T extends Item> T getItem( Class<T> itemClass ) {
		if (itemClass.isInstance( weapon )) {
			return itemClass.cast( weapon );
		}
		for (Item item : backpack.items) {
			if (itemClass.isInstance( item )) {
				return itemClass.cast( item );
			}
		}
		return null;
	}

	/**
	 * Each of these lookups is the same class search as getItem: the weapon first, then the pack
	 * in order.
	 */
	public <T extends Item> T getSoul( Class<T> itemClass ) {
		return getItem( itemClass );
	}

	public <T extends Item> T getMutantStone( Class<T> itemClass ) {
		return getItem( itemClass );
	}

	public <T extends Item> T getPowerCore( Class<T> itemClass ) {
		return getItem( itemClass );
	}

	public <T extends Item> T getHammer( Class<T> itemClass ) {
		return getItem( itemClass );
	}

	public <T extends Item> T getZorya( Class<T> itemClass ) {
		return getItem( itemClass );
	}

	public void storeInBundle( Bundle bundle ) {
		backpack.storeInBundle( bundle );
		bundle.put( WEAPON, weapon );
		// The quick slots' items by their place in the pack, counted from 1; 0 for none, -1 for
		// the wielded weapon.
		bundle.put( RANGED, QuickSlot.ranged == weapon ? -1 : backpack.items.indexOf( QuickSlot.ranged ) + 1 );
		// The skill slot has no weapon case, so a skill that is not in the pack gets indexOf -1,
		// is stored as 0, and comes back empty.
		bundle.put( SKILL, backpack.items.indexOf( SkillQuickSlot.skill ) + 1 );
	}

	public void restoreFromBundle( Bundle bundle ) {
		backpack.items.clear();
		backpack.restoreFromBundle( bundle );
		weapon = (MeleeWeapon)bundle.get( WEAPON );
		// The cast assumes the saved ranged slot held a melee weapon or nothing.
		QuickSlot.ranged = (MeleeWeapon)packed( bundle.getInt( RANGED ) );
		SkillQuickSlot.skill = packed( bundle.getInt( SKILL ) );
	}

	private Item packed( int place ) {
		// Example: place 3 gives the pack item at index 2, 0 gives null and -1 the wielded weapon;
		// a place past the pack's end makes List.get throw IndexOutOfBoundsException.
		return place < 0 ? weapon : place > 0 ? backpack.items.get( place - 1 ) : null;
	}
}
