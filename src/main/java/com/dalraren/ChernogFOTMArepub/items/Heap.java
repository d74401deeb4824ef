package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.sprites.ItemSprite;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;

import java.util.LinkedList;

/** The items lying on one cell. */
public class Heap implements Bundlable {

	public enum Type {
		HEAP,
		FOR_SALE,
		CHEST,
		DEAD_PIRATE,
		DEAD_KOBOLD
	}

	private static final String POS = "pos";
	private static final String TYPE = "type";
	private static final String ITEMS = "items";

	public Type type = Type.HEAP;
	public int pos = 0;
	public ItemSprite sprite = new ItemSprite();

	public LinkedList<Item> items = new LinkedList<>();

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public Item peek() {
		return items.peek();
	}

	/** Adds an item on top, onto an equal stack if there is one. */
	public void drop( Item item ) {
		if (item.stackable) {
			for (Item i : items) {
				if (i.getClass() == item.getClass() && i != item) {
					i.quantity += item.quantity;
					return;
				}
			}
		}
		if (!items.contains( item )) {
			items.addFirst( item );
		}
	}

	/** Takes the top item; an emptied heap leaves the level. */
	public Item pickUp() {
		Item item = items.removeFirst();
		if (items.isEmpty()) {
			destroy();
		}
		return item;
	}

	/** Opens a chest or remains: the contents become a plain heap. */
	public void open() {
		type = Type.HEAP;
	}

	public void destroy() {
		if (Dungeon.level != null && Dungeon.level.heaps.get( pos ) == this) {
			Dungeon.level.heaps.remove( pos );
		}
		sprite.killAndErase();
		items.clear();
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( POS, pos );
		bundle.put( TYPE, type );
		bundle.put( ITEMS, items );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		pos = bundle.getInt( POS );
		type = bundle.getEnum( TYPE, Type.class );
		for (Bundlable item : bundle.getCollection( ITEMS )) {
			items.add( (Item)item );
		}
	}
}
