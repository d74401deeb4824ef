/*
 * Builds a small cave level. build covers the whole map with tile 6, carves strips of tile 17 and
 * places the entrance at a fixed cell. createMobs spawns a single CaveHermit, and the level
 * creates no items and offers no respawning. The door cell and whether the key was dropped are
 * saved and restored through the bundle under fixed keys. Dropping a SkeletonKey for the first
 * time turns the door cell into tile 17 with a particle burst, refreshes the map and recomputes
 * visibility; later drops behave normally.
 */
package com.dalraren.ChernogFOTMArepub.levels.dungeons;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.CaveHermit;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class U13HermitCave extends Level {

	private boolean enteredArena;
	/**
	 * Set by the first SkeletonKey drop, so the door opens only once. It is saved to the bundle so
	 * a reloaded level does not open the door again.
	 */
	private boolean keyDropped;
	private int bottle;

	private int arenaDoor;

	private static final String DOOR = "door";
	private static final String ENTERED = "entered";
	/**
	 * These key strings must stay exactly as written, spelling included, for saved levels to
	 * restore their fields.
	 */
	private static final String DROPPED = "droppped";
	
	public U13HermitCave(){
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		viewDistance = 6;

		enteredArena = false;
		keyDropped = false;
	}
	
	@Override
	public String tilesTex() {
		return "tiles2.png";
	}

	@Override
	public String waterTex() {
		return "water2.png";
	}
	
	@Override
	protected boolean[] water() {
		// Water coverage rises from 0.45 to 0.60 when the level feeling is CHASM.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);

		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( DROPPED, keyDropped );
	}

	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);

		arenaDoor = bundle.getInt( DOOR );
		enteredArena = bundle.getBoolean( ENTERED );
		keyDropped = bundle.getBoolean( DROPPED );
	}

	@Override
	protected boolean build() {


		
		// Overwrite the whole WIDTH by HEIGHT area with tile 6 before carving the tile-17 strips
		// below.
		Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6 );
		
		Painter.fill( this, 20, 17, 3, 2, 17 );

		Painter.fill( this, 23, 15, 1, 7, 17 );
		Painter.fill( this, 24, 17, 1, 4, 17 );

		
		// Row-major index for row 19, column 25.
		up = WIDTH*19 + 25;
		map[up] = 845;
		
		return true;
	}
	
	@Override
	protected void decorate() {

		// No decorations

	}
	
	@Override
	public int nMobs() {
		return 1;
	}

	@Override
	protected void createMobs() {
		CaveHermit.spawn(this);
	}
	
	@Override
	public Actor respawner() {
		return null;
	}

	@Override
	protected void createItems() {
	}
	
	@Override
	public int randomRespawnCell() {
		// -1 reports that no respawn cell exists, matching the null respawner.
		return -1;
	}
	
	@Override
	public void press( int cell, Char ch ) {
		super.press( cell, ch );
	}
	
	private boolean outsideEntranceRoom( int cell ){
		// True for cells in the first five columns; for example, WIDTH*3 + 2 has column 2, and 2 <
		// 5.
		return cell % WIDTH < 5;
	}
	
	@Override
	public Heap drop( Item item, int cell ) {

		// dropping the key the first time opens the arena door
		if (!keyDropped && item instanceof SkeletonKey){
			
			// The flag is set before the door changes, so a second key never repeats the change.
			keyDropped = true;

			// Burst particles at the door and turn it into tile 17, then redraw that cell and
			// recompute visibility so the change shows at once.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
			set( arenaDoor, 17 );
			GameScene.updateMap( arenaDoor );
			Dungeon.observe();
		}

		// The item is still placed as a normal heap whether or not the door opened.
		return super.drop( item, cell );
	}
	
	@Override
	public String tileName( int tile ) {
		switch (tile) {
			case 33:
				return "Fluorescent mushrooms";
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
			case 6:
				return "It looks like the entrance collapsed. This could be a problem.";
			case 33:
				return "Huge mushrooms block the view.";
			default:
				return super.tileDesc( tile );
		}
	}
}
