package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;

/** What a cell of the current level is: its tile's name and description. */
public class WndInfoCell extends WndOptions {

	public WndInfoCell( int cell ) {
		super( Dungeon.level.tileName( Dungeon.level.map[cell] ), Dungeon.level.tileDesc( Dungeon.level.map[cell] ) );
	}
}
