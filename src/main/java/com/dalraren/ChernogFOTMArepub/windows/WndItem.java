package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.items.Item;

import java.util.ArrayList;

/** An item of the hero's pack: its info and one button per action it offers. */
public class WndItem extends WndOptions {

	private final Item item;
	private final ArrayList<String> actions;

	public WndItem( Item item ) {
		this( item, item.actions( Dungeon.hero ) );
	}

	private WndItem( Item item, ArrayList<String> actions ) {
		super( item.name(), item.info(), actions.toArray( new String[0] ) );
		this.item = item;
		this.actions = actions;
	}

	/** The item gets the very action string it offered. */
	@Override
	protected void onSelect( int index ) {
		item.execute( Dungeon.hero, actions.get( index ) );
	}
}
