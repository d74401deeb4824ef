/*
 * Holds the hero's carried items and saves them under the "inventory" key.
 */
package com.dalraren.ChernogFOTMArepub.items.bags;

import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;

import java.util.ArrayList;

/** The backpack. */
public class Bag {

	private static final String ITEMS = "inventory";

	public Hero owner;
	public ArrayList<Item> items = new ArrayList<>();
	public int size = 20;

	public void storeInBundle( Bundle bundle ) {
		bundle.put( ITEMS, items );
	}

	/**
	 * Each item is passed to collect instead of being added to items directly. So owner must be
	 * set first: with owner null, Ring.collect attaches no buff.
	 */
	public void restoreFromBundle( Bundle bundle ) {
		// Collected again, so that carried rings take up their buffs.
		for (Bundlable item : bundle.getCollection( ITEMS )) {
			((Item)item).collect( this );
		}
	}
}
