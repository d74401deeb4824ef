/*
 * Base item: execute sends the action strings to doDrop, doThrow, doEquip and doUnequip, while
 * collect, detach and detachAll move items into and out of a Bag. Stackable items merge only with
 * an item of exactly the same class, by adding quantities. Throwing detaches a single item and
 * drops it on the target cell. Only the quantity is saved; the rest comes back from the
 * initializers.
 */
package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.bags.Bag;
import com.dalraren.ChernogFOTMArepub.scenes.CellSelector;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;

import java.util.ArrayList;

/** Something the hero can carry. */
public class Item implements Bundlable {

	/**
	 * Action names that actions returns and execute matches; the base actions list offers only
	 * DROP and THROW.
	 */
	public static final String AC_DROP = "DROP";
	public static final String AC_THROW = "THROW";
	public static final String AC_EQUIP = "EQUIP";
	public static final String AC_UNEQUIP = "UNEQUIP";

	protected static final float TIME_TO_THROW = 1f;
	protected static final float TIME_TO_DROP = 1f;
	protected static final float TIME_TO_PICK_UP = 1f;

	private static final String QUANTITY = "quantity";

	protected String name = "item";
	protected int image = 0;

	public int quantity = 1;
	public boolean stackable = false;
	public boolean unique = false;

	/** The hero who last used, wielded or threw an item. */
	protected static Hero curUser = null;

	public Item() {
	}

	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = new ArrayList<>();
		actions.add( AC_DROP );
		actions.add( AC_THROW );
		return actions;
	}

	public void execute( Hero hero, String action ) {
		// curUser is set before dispatch, and an unknown action does nothing.
		curUser = hero;
		if (action.equals( AC_DROP )) {
			doDrop( hero );
		} else if (action.equals( AC_THROW )) {
			doThrow( hero );
		} else if (action.equals( AC_EQUIP )) {
			doEquip( hero );
		} else if (action.equals( AC_UNEQUIP )) {
			doUnequip( hero, true );
		}
	}

	public boolean doPickUp( Hero hero ) {
		if (collect( hero.belongings.backpack )) {
			hero.spendAndNext( TIME_TO_PICK_UP );
			return true;
		}
		return false;
	}

	public void doDrop( Hero hero ) {
		hero.spendAndNext( TIME_TO_DROP );
		// The whole stack leaves the bag and is dropped on the hero's cell.
		Dungeon.level.drop( detachAll( hero.belongings.backpack ), hero.pos ).sprite.drop( hero.pos );
	}

	public void doThrow( final Hero hero ) {
		GameScene.selectCell( new CellSelector.Listener() {
			@Override
			public void onSelect( Integer cell ) {
				// A null cell throws nothing.
				if (cell != null) {
					cast( hero, cell );
				}
			}

			@Override
			public String prompt() {
				return "Choose direction of throw";
			}
		} );
	}

	/** Throws one of these at the cell. */
	public void cast( Hero user, int dst ) {
		curUser = user;
		Item item = detach( user.belongings.backpack );
		// Time is spent even when detach returns null.
		user.spendAndNext( TIME_TO_THROW );
		if (item != null) {
			item.onThrow( dst );
		}
	}

	protected void onThrow( int cell ) {
		Heap heap = Dungeon.level.drop( this, cell );
		if (!heap.isEmpty()) {
			heap.sprite.drop( cell );
		}
	}

	/** Puts this in the bag, on an equal stack if there is one; false when the bag is full. */
	public boolean collect( Bag container ) {
		// An item already in the bag counts as collected. A merge does not need a free slot: 3
		// bolts onto a stack of 2 make 5, and the incoming object is not added. Only a new entry
		// needs items.size() below size.
		if (container.items.contains( this )) {
			return true;
		}
		if (stackable) {
			for (Item item : container.items) {
				if (item.getClass() == getClass()) {
					item.quantity += quantity;
					return true;
				}
			}
		}
		if (container.items.size() < container.size) {
			container.items.add( this );
			return true;
		}
		return false;
	}

	/** Takes one of these out of the bag: a split copy of a stack, or this itself. */
	public Item detach( Bag container ) {
		// Quantity 0 gives null and 1 removes this very object. A larger stack gives a fresh
		// instance of the same class: a stack of 5 keeps 4 and returns a new item with quantity 1.
		if (quantity <= 0) {
			return null;
		}
		if (quantity == 1) {
			return detachAll( container );
		}
		quantity--;
		try {
			Item single = getClass().getDeclaredConstructor().newInstance();
			single.quantity = 1;
			return single;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public Item detachAll( Bag container ) {
		container.items.remove( this );
		return this;
	}

	public boolean doEquip( Hero hero ) {
		return false;
	}

	public boolean doUnequip( Hero hero, boolean collect, boolean single ) {
		return false;
	}

	public boolean doUnequip( Hero hero, boolean collect ) {
		// Defaults to unequipping a single item.
		return doUnequip( hero, collect, true );
	}

	public boolean isEquipped( Hero hero ) {
		return false;
	}

	public String name() {
		// A quantity of 3 gives "3 climbing bolts".
		return quantity > 1 ? quantity + " " + name : name;
	}

	public int image() {
		return image;
	}

	public String desc() {
		return "";
	}

	public String info() {
		return desc();
	}

	public boolean isIdentified() {
		return true;
	}

	public boolean isUpgradable() {
		return false;
	}

	public int price() {
		return 0;
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( QUANTITY, quantity );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		quantity = bundle.getInt( QUANTITY );
	}
}
