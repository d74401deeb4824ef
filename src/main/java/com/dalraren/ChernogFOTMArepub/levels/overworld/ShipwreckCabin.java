/*
 * Builds a small cabin that holds a blacksmith hammer. build fills the map, paints a 5x5 room at
 * column 21, row 19 with a table construct, and makes cell 1173 the south link. createItems drops
 * the hammer on cell 1022, and createMobs adds nothing. Dropping the first skeleton key changes
 * the arenaDoor tile once, and keyDropped is saved so a reload does not repeat it.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.BlacksmithHammer;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class ShipwreckCabin extends Level{
	
	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;

		viewDistance = 6;
	}
	
	private static final String DOOR = "door";
	private static final String EXITED = "exited";
	/**
	 * Store and restore both use these key strings, so a key must be renamed in both places at
	 * once.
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
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);
		// The key and the door cell are written together; restoreFromBundle reads back all three
		// fields in the same way.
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

		// Fills the whole map first; the room and single-cell tiles that follow overwrite it.
		Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6);
		// Covers columns 21 to 25 and rows 19 to 23; for example, (25,20) inside it is changed to
		// tile 683 just below.
		Painter.fill(this, 21,19,5,5, 308);
		Painter.fill(this, 21,19,1,1, 668);
		Painter.fill(this, 21,20,1,1, 668);
		Painter.fill(this, 22,19,1,1, 668);
		Painter.fill(this, 25,20,1,1, 683);
		Painter.fill(this, 25,19,1,1, 667);
		Painter.fill(this, 25,23,1,1, 667);
		

		TileConstructs.paintTable(this);
		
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
	}
	
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
		// Goes through this class's drop override; a hammer is not a SkeletonKey, so keyDropped
		// stays false and only the base drop runs.
		drop(new BlacksmithHammer(), 1022);
}
	
	@Override
	public int randomRespawnCell() {
		
		// -1 signals that no respawn cell exists.
		return -1;
	}
	
	@Override
	public void press( int cell, Char ch ) {

		super.press( cell, ch );

		
	}

	private boolean outsideEntranceRoom( int cell ) {
		return cell % WIDTH < 5;
	}
	
	@Override
	public Heap drop( Item item, int cell ) {
		// Only the first skeleton key dropped here changes the door; every drop still goes through
		// the base drop at the end.
		if (!keyDropped && item instanceof SkeletonKey) {
			
			keyDropped = true;
			
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );

			set( arenaDoor, 17 );
			// Refreshes the changed cell and then the view, so both show tile 17 at arenaDoor.
			GameScene.updateMap( arenaDoor );
			
			Dungeon.observe();
		}
		return super.drop(item, cell);
	}
	
	@Override
	public String tileName( int tile ) {
		// Custom names for tiles 111 and 34; all other ids defer to Level.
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
