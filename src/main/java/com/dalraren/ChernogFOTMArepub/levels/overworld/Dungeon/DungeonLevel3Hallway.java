/*
 * Builds a hallway level of fixed shape: build paints a walled room over a full-map fill, adds
 * doors, and records west, north and south cells, while no mobs or items are created. It saves the
 * same arena door cell and two flags as the other levels of this depth. A first SkeletonKey drop
 * changes the door tile and refreshes the view before the normal drop.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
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

public class DungeonLevel3Hallway extends Level {
	
	/**
	 * Keys shared by storeInBundle and restoreFromBundle. Changing one string without the other
	 * breaks loading of saves written under the old key.
	 */
	private static final String ENTERED = "entered";
	private static final String DOOR = "door";
	private static final String DROPPED = "droppped";
	{
		
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		// Evaluates to 2, a much shorter sight range than the value of 6 used by the entrance and
		// storeroom levels.
		viewDistance = (1 + 1);
	}
	
	private boolean enteredArena = false;
	private boolean keyDropped = false;

	private int arenaDoor;
	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}
	
	@Override
	public String waterTex() {
		return "water2.png";
	}

	private int bottle;
	@Override
	protected boolean[] water() {
		// The seed density is 0.60 for CHASM-feeling levels and 0.45 otherwise.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
        
		// Saves the door cell, then both flags, on top of the superclass state.
		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( DROPPED, keyDropped );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
        
		arenaDoor = bundle.getInt( DOOR );
		enteredArena = bundle.getBoolean( ENTERED );
		keyDropped = bundle.getBoolean( DROPPED );
	}
	
	@Override
	protected boolean build() {
		
		
		// The base fill comes first, so every later fill and helper paints over it.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2); 
		
		Painter.fill (this, 19, 24, 16, 1, 660);
		Painter.fill (this, 17, 26, 1, 6, 674);
		Painter.fill (this, 17, 32, 1, 1, 706);
		Painter.fill (this, 18, 32, 18, 1, 721);		
		Painter.fill (this, 36, 26, 1, 6, 682);
		Painter.fill (this, 36, 32, 1, 1, 722);
		Painter.fill (this, 18, 29, 18, 3, 5);
		TileConstructs.paintInteriorWall( this );
		// The corner at (18,25) is set before paintInteriorWallSE runs, and (35,25) is set before
		// paintInteriorWallSW. These helpers see the corners already placed.
		Painter.fill ( this, 18, 25, 1, 1, 675 );
		TileConstructs.paintInteriorWallSE( this );
		Painter.fill (this, 35, 25, 1, 1, 680);
		TileConstructs.paintInteriorWallSW( this );
		Painter.fill (this, 19, 27, 1, 1, 121);
		Painter.fill (this, 32, 27, 1, 1, 121);
		// Overwrites one cell of the 18-wide run of 721 painted on row 32, which covers columns 18
		// to 35. After this line, column 33 holds 829.
		Painter.fill( this, 33, 32, 1, 1, 829 );
		TileConstructs.paintNDoors( this );
		TileConstructs.paintSDoors( this );
		
		// Each expression sets the field and the tile in one step: west and north both get tile
		// 781, and south gets 814.
		map [west = 1420] = 781;
		map [north = 1433] = 781;
		map [south = 1584] = 814;
		return true;
		
	}

	
	@Override
	protected void decorate() {
	
	}
	
	@Override
	public int nMobs() { return 1; }
	
	@Override
	protected void createMobs() {
		
		
	}
	
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
		
	
	}

	@Override
	public int randomRespawnCell() {
		// The respawn query always gets -1, never a cell on this map.
		return -1;
	}
	@Override
	public void press(int cell, Char ch) {
		super.press(cell, ch);
	}

	@Override
	public String tileName (int tile) {
		// Codes 34 and 111 get custom names. Any other tile falls back to the superclass.
		switch (tile) {
			case 34:
				return "Fluorescent moss";
			case 111:
				return "Freezing cold water.";
			default:
				return super.tileName( tile );
		}
	}
	
	@Override
	public String tileDesc(int tile) {
		switch (tile) {
			case 1:
				return "From the looks of things, "+
						"a great many documents were burned here.";
			default:
				return super.tileDesc( tile );
		}
	}
	
	private boolean outsideEntranceRoom( int cell ){
		// Tests only the column, so for example a cell in column 4 passes and one in column 5 does
		// not.
		return cell % WIDTH < 5;
	}
	
	public Heap drop( Item item, int cell ) {
		// The flag is checked and set before the effects, so only the first SkeletonKey dropped
		// here triggers them, even after a reload.
		if (!keyDropped && item instanceof SkeletonKey ) {
			
			keyDropped = true;
		
			// Plays particles at arenaDoor, writes tile 17 there, then updates the map display and
			// visibility so the new tile is seen at once.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
			set(arenaDoor, 17);
			GameScene.updateMap( arenaDoor );
			Dungeon.observe();
		}
		
		// The item is always handed on to the superclass drop, whether or not the block above ran.
		return super.drop( item, cell );
	}
}
