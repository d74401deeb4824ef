/*
 * Builds a small cabin with a fixed layout. build covers the whole map with one tile, paints a 5x5
 * room at column 21, row 19, adds a table construct and makes cell 1173 the south link. createMobs
 * puts one depth-based bestiary mob on cell 1023. The first skeleton key dropped here sets the
 * arenaDoor cell to tile 17 and refreshes the map and view. arenaDoor, exited and keyDropped are
 * saved in the bundle, so the one-time key effect survives a reload.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class ShipCabin3 extends Level{
	
	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;

		viewDistance = 6;
	}
	
	private static final String DOOR = "door";
	private static final String EXITED = "exited";
	/**
	 * Each key string is used by both store and restore, so renaming only one side breaks loading
	 * that field.
	 */
	private static final String DROPPED = "droppped";
	
	private int arenaDoor;
	private int bottle;
	private boolean exited = false;
	private boolean keyDropped = false;
	
	@Override
	public String tilesTex() {
		return "master_tileset4.png";
	}
	
	@Override
	public String waterTex() {
		return "water2.png";
	}
	
	@Override
	protected boolean[] water() {
		// Passes 0.60 to Patch.generate under the chasm feeling and 0.45 otherwise; the second
		// argument is always 6.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		// The base level state is written before this level's own fields.
		super.storeInBundle(bundle);
		bundle.put(DOOR, arenaDoor);
		bundle.put(EXITED, exited);
		bundle.put(DROPPED, keyDropped);
		}
		
		@Override
		public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		arenaDoor = bundle.getInt(DOOR);
		exited = bundle.getBoolean(EXITED);
		keyDropped = bundle.getBoolean(DROPPED);
	}

	@Override
	protected boolean build() {

		// The full-map fill must come first, because every later fill overwrites it where they
		// overlap.
		Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6);
		// Covers columns 21 to 25 and rows 19 to 23; the single-cell fills below override cells
		// inside it, such as (25,23), its bottom-right corner.
		Painter.fill(this, 21,19,5,5, 308);
		Painter.fill(this, 21,19,1,1, 668);
		Painter.fill(this, 21,20,1,1, 668);
		Painter.fill(this, 22,19,1,1, 668);
		Painter.fill(this, 25,20,1,1, 683);
		Painter.fill(this, 25,19,1,1, 667);
		Painter.fill(this, 25,23,1,1, 667);
		

		// Painted after the room tiles, so the table draws over them.
		TileConstructs.paintTable(this);
		
		// The link tile and the south field are set to the same cell index, so the visible exit
		// and the stored link match.
		map[1173] = 814;
		south = 1173;
		

		
		return true;
	}
	
	@Override
	protected void decorate() {
		
}
	
	@Override
	public int nMobs() {
		return 1;
	}
	


	protected void createMobs() {
		for (int i=0; i < 1; i++) {
			Mob mob = Bestiary.mob( Dungeon.depth );
			// The body runs once and sets pos to 1023, so the -1 check fails and the loop ends
			// after one pass.
			do {
				mob.pos = 1023;
			} while (mob.pos == -1);
			mobs.add( mob );
			Actor.occupyCell( mob );
		}
	}
	
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
}
	
	@Override
	public int randomRespawnCell() {
		
		return -1;
	}
	
	@Override
	public void press( int cell, Char ch ) {

		super.press( cell, ch );

		
	}

	private boolean outsideEntranceRoom( int cell ) {
		// cell % WIDTH is the column, so this is true for columns 0 to 4; a cell of 2*WIDTH+4
		// gives 4 and returns true.
		return cell % WIDTH < 5;
	}
	
	@Override
	public Heap drop( Item item, int cell ) {
		// Only the first skeleton key dropped here triggers the door change; later keys and all
		// other items skip straight to the normal drop.
		if (!keyDropped && item instanceof SkeletonKey) {
			
			keyDropped = true;
			
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );

			set( arenaDoor, 17 );
			// Redraws only the changed cell; Dungeon.observe then recomputes the view with the new
			// tile in place.
			GameScene.updateMap( arenaDoor );
			
			Dungeon.observe();
		}
		// Every item, the key included, is still placed through the base drop and its heap
		// returned.
		return super.drop(item, cell);
	}
	
	@Override
	public String tileName( int tile ) {
		// Overrides the names of tiles 111 and 34 and leaves every other id to Level.
		switch (tile) {
		case 111:
			return "Freezing cold water.";
		case 34:
			return "Fluorescent moss";
		default:
			return super.tileName( tile );
		}
	}
	
	@Override
	public String tileDesc(int tile) {
		switch (tile) {
		case 1:
			return "From the looks of things, a great many documents were burned here.";
		default:
			return super.tileDesc( tile );
		}
	}
}
