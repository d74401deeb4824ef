/*
 * Builds a fixed, hand-painted level: build fills the whole map with one tile, stamps a room onto
 * it, and sets the north and up cells, while decorate, createMobs and createItems add nothing. The
 * arena door cell and two flags are saved and restored under three keys. Dropping the first
 * SkeletonKey changes the tile at arenaDoor and refreshes the scene, and then the drop goes ahead
 * as usual.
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

public class DungeonLevel3Entrance extends Level{
	
	/**
	 * Bundle keys for arenaDoor, enteredArena and keyDropped. storeInBundle and restoreFromBundle
	 * must use the same strings so that each value is read back under the key it was written with.
	 */
	private static final String ENTERED = "entered";
	private static final String DOOR = "door";
	private static final String DROPPED = "droppped";
	{
		
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		
		// Evaluates to 6.
		viewDistance = (1 + 5);
	}
	
	/**
	 * Both flags are written to the bundle, so they survive a save and reload.
	 */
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
		// Builds the water mask from a seed density of 0.60 when the level feeling is CHASM and
		// 0.45 otherwise.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
        
		// Written after the superclass state. restoreFromBundle reads the same three keys.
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
		
		// Fills the whole WIDTH by HEIGHT map with tile 2 first, so any cell left unpainted below
		// keeps that value.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2); 
		
		Painter.fill (this, 4, 35, 7, 1, 660);
		Painter.fill (this, 2, 37, 1, 7, 674);
		Painter.fill (this, 2, 44, 1, 1, 706);
		Painter.fill (this, 3, 44, 9, 1, 721);		
		Painter.fill (this, 12, 44, 1, 1, 722);
		Painter.fill (this, 12, 37, 1, 7, 682);
		Painter.fill (this, 3, 40, 9, 4, 5);
		TileConstructs.paintInteriorWall( this );
		// Order matters here. Cell (3,36) gets 758 now, then paintProudStatue runs, and three
		// lines down the same cell is overwritten with 680. Cell (9,36) is not repainted by any
		// fill shown here.
		Painter.fill ( this, 3, 36, 1, 1, 758 );
		Painter.fill ( this, 9, 36, 1, 1, 758 );
		TileConstructs.paintProudStatue( this );
		Painter.fill (this, 3, 36, 1, 1, 680);
		Painter.fill (this, 11, 36, 1, 1, 675);
		Painter.fill (this, 6, 38, 1, 1, 121);
		Painter.fill (this, 6, 41, 1, 1, 124);
		TileConstructs.paintFloorStairs( this );
		TileConstructs.paintNDoors( this );
		
		// Each assignment expression stores the index in the field and writes the tile there, so
		// north becomes 1957 and map[1957] becomes 781.
		map [north = 1957] = 781;
		map [up = 2107] = 845;
		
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
		// Returns -1 instead of a map cell to any caller that asks for a respawn position.
		return -1;
	}
	@Override
	public void press(int cell, Char ch) {
		super.press(cell, ch);
	}

	@Override
	public String tileName (int tile) {
		// Only tile codes 34 and 111 get custom names. Every other code falls through to the
		// superclass.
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
		// True when the cell's column (index modulo WIDTH) is below 5. For example, any cell in
		// column 3 returns true.
		return cell % WIDTH < 5;
	}
	
	public Heap drop( Item item, int cell ) {
		// Fires only for the first SkeletonKey. keyDropped is set before the effects run, so later
		// keys skip this block, and because the flag is saved it also stays off after a reload.
		if (!keyDropped && item instanceof SkeletonKey ) {
			
			keyDropped = true;
		
			// Plays a particle burst at arenaDoor and sets that tile to 17. It then redraws that
			// cell and recomputes visibility so the change shows at once.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
			set(arenaDoor, 17);
			GameScene.updateMap( arenaDoor );
			Dungeon.observe();
		}
		
		// Every item, key or not, still goes through the superclass drop, and its heap is
		// returned.
		return super.drop( item, cell );
	}
}
