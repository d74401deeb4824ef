/*
 * Builds the ship's hold, a fixed room of barrel rows. build fills the map, paints a 5x10 room at
 * column 21, row 19, fills two double columns of tile 11 inside it, adds an explosive-barrel
 * construct and makes cell 1173 the up link. createMobs adds no mobs and randomRespawnCell offers
 * no cell. The first press on any cell shows a story window once. The first skeleton key dropped
 * changes the arenaDoor tile the same way the cabin levels do, and both one-time flags are saved
 * in the bundle.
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
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.utils.Bundle;

public class ShipHold extends Level{
	
	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;

		viewDistance = 6;
	}
	
	private static final String DOOR = "door";
	private static final String EXITED = "exited";
	private static final String DROPPED = "droppped";
	
	private int arenaDoor;
	private int bottle;
	private boolean storyShown = false;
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
		// The chasm feeling gets 0.60 and any other feeling gets 0.45; both calls pass 6 as the
		// second argument.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	/**
	 * Key strings must match in store and restore. storyShown guards the story message, so losing
	 * it on load would show the message again.
	 */
	@Override
	public void storeInBundle(Bundle bundle) {
		super.storeInBundle(bundle);
		bundle.put(DOOR, arenaDoor);
		// storyShown is stored under the EXITED key string, and restoreFromBundle reads it back
		// from the same key.
		bundle.put(EXITED, storyShown);
		bundle.put(DROPPED, keyDropped);
		}
		
		@Override
		public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		arenaDoor = bundle.getInt(DOOR);
		storyShown = bundle.getBoolean(EXITED);
		keyDropped = bundle.getBoolean(DROPPED);
	}

	@Override
	protected boolean build() {

		// Covers the whole map first, so the room and barrel tiles painted after it replace that
		// tile where they overlap.
		Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6);
		// Covers columns 21 to 25 and rows 19 to 28. The fills below set columns 21, 22, 24 and 25
		// for rows 19 to 27, so column 23 and row 28 keep tile 308 as open floor.
		Painter.fill(this, 21,19,5,10, 308);
		Painter.fill(this, 21,19,1,1, 11);
		Painter.fill(this, 22,19,1,1, 11);
		Painter.fill(this, 24,19,1,1, 11);
		Painter.fill(this, 25,19,1,1, 11);
		
		Painter.fill(this, 21,20,1,1, 11);
		Painter.fill(this, 22,20,1,1, 11);
		Painter.fill(this, 24,20,1,1, 11);
		Painter.fill(this, 25,20,1,1, 11);
		
		Painter.fill(this, 21,21,1,1, 11);
		Painter.fill(this, 22,21,1,1, 11);
		Painter.fill(this, 24,21,1,1, 11);
		Painter.fill(this, 25,21,1,1, 11);
		
		Painter.fill(this, 21,22,1,1, 11);
		Painter.fill(this, 22,22,1,1, 11);
		Painter.fill(this, 24,22,1,1, 11);
		Painter.fill(this, 25,22,1,1, 11);
		
		Painter.fill(this, 21,23,1,1, 11);
		Painter.fill(this, 22,23,1,1, 11);
		Painter.fill(this, 24,23,1,1, 11);
		Painter.fill(this, 25,23,1,1, 11);
		
		Painter.fill(this, 21,24,1,1, 11);
		Painter.fill(this, 22,24,1,1, 11);
		Painter.fill(this, 24,24,1,1, 11);
		Painter.fill(this, 25,24,1,1, 11);
		
		Painter.fill(this, 21,25,1,1, 11);
		Painter.fill(this, 22,25,1,1, 11);
		Painter.fill(this, 24,25,1,1, 11);
		Painter.fill(this, 25,25,1,1, 11);
		
		Painter.fill(this, 21,26,1,1, 11);
		Painter.fill(this, 22,26,1,1, 11);
		Painter.fill(this, 24,26,1,1, 11);
		Painter.fill(this, 25,26,1,1, 11);
		
		Painter.fill(this, 21,27,1,1, 11);
		Painter.fill(this, 22,27,1,1, 11);
		Painter.fill(this, 24,27,1,1, 11);
		Painter.fill(this, 25,27,1,1, 11);
		

		// Called after all the room fills, so the construct's tiles win wherever they share cells.
		TileConstructs.paintExplosiveBarrel(this);
		
		// The link tile and the up field both use cell 1173, so the exit shown and the exit used
		// are the same cell.
		map[1173] = 814;
		up = 1173;
		

		
		return true;
	}
	
	@Override
	protected void decorate() {
		
}
	
	@Override
	public int nMobs() {
		return 1;
	}
	


	/**
	 * Leaves the level without mobs, so the bundle and the press handler track no creature state
	 * here.
	 */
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
		
		// -1 means no cell is offered for respawning in this level.
		return -1;
	}
	
	@Override
	public void press( int cell, Char ch ) {

		super.press( cell, ch );
		
		// Any pressed cell triggers this, so the message appears on the first step in the level.
		// storyShown is saved, so the message shows once per save.
		if (storyShown == false) {
			GameScene.show( new WndStory( "As Chernog enters the ship's hold, he sees rows and rows of explosive barrels."));
			// Set in the same call as the window, so a second press in the same turn sees true and
			// skips it.
			storyShown = true;
			}
		
	}

	private boolean outsideEntranceRoom( int cell ) {
		// The column is cell % WIDTH, so any cell in columns 0 to 4 returns true; a cell of
		// 5*WIDTH+3 has column 3.
		return cell % WIDTH < 5;
	}
	
	@Override
	public Heap drop( Item item, int cell ) {
		// keyDropped turns the door change into a one-time event; a second key, or any other item,
		// only reaches the base drop below.
		if (!keyDropped && item instanceof SkeletonKey) {
			
			keyDropped = true;
			
			// The particle burst starts on arenaDoor before the tile there is replaced.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );

			set( arenaDoor, 17 );
			GameScene.updateMap( arenaDoor );
			
			// Called after set and updateMap, so the view is recomputed against the changed tile.
			Dungeon.observe();
		}
		return super.drop(item, cell);
	}
	
	@Override
	public String tileName( int tile ) {
		// Tiles 111 and 34 get their own names; every other id falls through to Level.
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
		// Only tile 1 gets a custom description.
		switch (tile) {
		case 1:
			return "From the looks of things, a great many documents were burned here.";
		default:
			return super.tileDesc( tile );
		}
	}
}
