/*
 * Builds a one-cell level: the whole map is wall tile 6 except tile 17 at column 25, row 25, with
 * the south and west cells set directly by index. The door cell and two flags are saved and
 * restored through the bundle. The drop override turns the door cell into tile 17 the first time a
 * SkeletonKey is dropped, with particles and a map refresh. The mob, item and respawn hooks are
 * empty or return null or -1, so the level spawns nothing itself.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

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
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class A00PodInterior extends Level {


	/**
	 * Bundle keys. storeInBundle and restoreFromBundle must use the same strings, or saved levels
	 * lose these values.
	 */
	private static final String DOOR = "door";
	private static final String DROPPED = "droppped";
	private static final String ENTERED = "entered";
	
	/**
	 * Cell index that drop() rewrites to tile 17; it is restored from the DOOR key.
	 */
	private int arenaDoor;
	private int bottle;

	private boolean enteredArena = false;
	/**
	 * Set by the first SkeletonKey drop so the door opens at most once; it is saved, so a reloaded
	 * level does not repeat it.
	 */
	private boolean keyDropped = false;
	
	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		viewDistance = 6;
	}
	
	@Override
	public String tilesTex() {
		return "tilesbase.png";
	}
	
	@Override
	public String waterTex() {
		return "water2.png";
	}
	
	@Override
	protected boolean[] water() {
		// Patch density is 0.60 on a CHASM feeling and 0.45 otherwise, and 6 is the second
		// argument to Patch.generate.
		return Patch.generate( feeling == Feeling.CHASM  ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle( Bundle bundle ) {
		
		// super runs first so the base level state is written before these extra keys.
		super.storeInBundle( bundle );
		
		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( DROPPED, keyDropped );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		
		super.restoreFromBundle( bundle );
		
		arenaDoor = bundle.getInt( DOOR );
		
		enteredArena = bundle.getBoolean(ENTERED);
		keyDropped = bundle.getBoolean(DROPPED);
	}
	
	@Override
	protected boolean build() {

		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 6);
		Painter.fill(this, 25, 25, 1, 1, 17);

		// Exits are cell indices (row * WIDTH + column); the tiles written here replace the fill
		// at those cells.
		south = 1275;
		map[south] = 2;
		west = 1274;
		map[west] = 813;
		return true;
	}

	@Override
	protected void decorate() {
	}
	
	@Override
	public int nMobs() {
		return
				1; }
	
	@Override
	protected void createMobs() {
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
		return -1;
	}
	
	@Override
	public void press( int cell, Char ch )
	{
		super.press(cell, ch);
	}
	
	private boolean outsideEntranceRoom( int cell ) {
		// cell % WIDTH is the column, so this is true for columns 0 to 4; for example, cell 2 *
		// WIDTH + 3 is column 3 and returns true.
		return cell % WIDTH < 5;
	}
	
	@Override
	public Heap drop( Item item, int cell )
	{
		// The key check runs before super.drop, so the door opens in the same call that puts the
		// key into a heap at cell.
		if (!keyDropped && item instanceof SkeletonKey) {
			keyDropped = true;
			// The particles start on the door cell, then set() changes its tile. updateMap redraws
			// that one cell, and Dungeon.observe refreshes what the hero sees through it.
			CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
			set(arenaDoor, 17);
			GameScene.updateMap(arenaDoor);
			Dungeon.observe();
		}
		
		// Every item, key or not, still goes through the base drop, which returns the resulting
		// heap.
		return super.drop( item, cell );
	}
	
	@Override
	public String tileName( int tile ) {
		switch (tile) {
			case 34:
				return "Fluorescent moss";

			default:
				return super.tileName(tile);
		}
	}
	
	@Override
	public String tileDesc(int tile) {
		switch (tile) {
			case 1:
				return "From the looks of things, a great many documents were burned here.";
			default:
				return super.tileDesc(tile);
		}
	}
}
