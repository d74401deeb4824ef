/*
 * Builds a crypt shrine level with no mobs or generated items, driven by two one-time events.
 * Stepping onto either of two cells in row 25 drops a LikenessOfZorya beside the hero. Dropping
 * the first SkeletonKey anywhere sets the arenaDoor cell's tile, after which keyDropped stops
 * further key checks. Both flags are saved with the door cell, so neither event repeats after
 * reloading. A static cell listener, started through display(), lets the player inspect a chosen
 * cell.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.LikenessOfZorya;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.plants.Plant;
import com.dalraren.ChernogFOTMArepub.scenes.CellSelector;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoCell;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoItem;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoPlant;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.ChernogFOTMArepub.windows.WndTradeItem;
import com.dalraren.utils.Bundle;

public class ShrineToZorya extends Level {

	private static final String ENTERED   = "entered";
	private static final String SHOWN     = "shown";
	/**
	 * The bundle key is this exact string, so changing it means existing saves no longer restore
	 * keyDropped.
	 */
	private static final String DROPPED  = "droppped";
	private static final String DOOR = "door";

	private int arenaDoor;
	private int bottle;
	private boolean enteredArena = false;
	private boolean shown = false;
	private boolean keyDropped = false;

	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		viewDistance= 6;
	}
	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}

	@Override
	public String waterTex() {
		return "water2.png";
	}

	@Override
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ?  0.60f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( SHOWN, shown );
		bundle.put( DROPPED, keyDropped );

	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		arenaDoor = bundle.getInt( DOOR );
		enteredArena = bundle.getBoolean( ENTERED );
		shown = bundle.getBoolean( SHOWN );
		keyDropped = bundle.getBoolean( DROPPED);

	}

	@Override
	protected boolean build() {

		// Later fills overwrite earlier ones, so the base fill must come first and the overlay
		// order decides the final tiles.
		Painter.fill( this, 0, 0,WIDTH, HEIGHT, 2 );
		Painter.fill( this, 18, 17, 10, 1, 660 );

		Painter.fill( this, 12, 26, 1, 2, 674 );
		Painter.fill( this, 12, 28, 1, 1,702+4 );
		Painter.fill( this, 13, 28, 19, 1,702+19 );
		Painter.fill( this, 32, 28, 1, 1,702+20 );
		Painter.fill( this, 32, 26, 1, 2, 682 );

		Painter.fill( this, 13, 22, 19, 6, 5 );
		TileConstructs.paintInteriorWall(this);
		Painter.fill( this, 17, 20, 1, 1, 675 );
		Painter.fill( this, 16, 21, 1, 1, 675 );
		Painter.fill( this, 15, 22, 1, 1, 675 );
		TileConstructs.paintInteriorWallSE(this);
		Painter.fill( this, 28, 18, 1, 1, 680 );
		Painter.fill( this, 29, 19, 1, 1, 680 );
		TileConstructs.paintInteriorWallSW(this);
		Painter.fill( this, 18, 18, 1, 1, 478 );
		Painter.fill( this, 26, 18, 1, 1, 478 );
		Painter.fill( this, 13, 22, 1, 1, 478 );
		Painter.fill( this, 30, 22, 1, 1, 478 );
		TileConstructs.paintDungeonPillar(this);
		Painter.fill( this, 21, 28, 1, 1, 829 );
		TileConstructs.paintSDoors(this);
		Painter.fill( this, 21, 22, 4, 5, 247 );
		Painter.fill( this, 22, 24, 2, 2, 248 );
		Painter.fill( this, 22, 23, 1, 1, 684 );
		TileConstructs.paintCrypt(this);

		// Cell index for column 22, row 27, given its own tile after all the fills.
		south = 22 + WIDTH * 27;
		map[south] = 814;
		return true;
	}

	@Override
	protected void decorate() {
	}

	@Override
	public int nMobs() {
		return 1;
	}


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
	public void press( int cell, Char ch ) {
		super.press( cell, ch );


		// enteredArena is set before the drop and is saved, so later steps onto the trigger cells
		// do nothing.
		if ((Trigger1(cell)) && !enteredArena) {
      enteredArena = true;

				// hero.pos + 1 is the next index in the row-major map, the cell one column to the
				// hero's right.
				Dungeon.level.drop(new LikenessOfZorya(), Dungeon.hero.pos + 1).sprite.drop();
				GameScene.flash(0xFFFFFF);

		}

	}

	// shows information about the selected cell
	private static CellSelector.Listener informer = new CellSelector.Listener() {
		@Override
		public void onSelect( Integer cell ) {
			// A null cell ends the selection without showing anything.
			if (cell == null){
				return;
			}
			// Only in-bounds cells the hero has visited or mapped get details; every other cell
			// gets the "don't know" message.
			if ((cell >= 0 && cell < Level.LENGTH) && (Dungeon.level.visited[cell] || Dungeon.level.mapped[cell])) {

				// Known but out-of-sight cells show terrain info only, so heaps, plants or
				// characters on them are not revealed.
				if (!Dungeon.visible[cell]) {

					GameScene.show( new WndInfoCell( cell ) );

				} else if (cell == Dungeon.hero.pos) {

					GLog.i( "Whoa, that's deep man." );

				} else  {

					// When a character stands on the cell, no window opens; otherwise a heap takes
					// priority over a plant, and a plant over bare terrain.
					Mob mob = (Mob)Actor.findChar( cell );
					if (mob == null) {
						Heap heap = Dungeon.level.heaps.get(cell);
						if (heap != null) {
							// A shop heap holding a single item with a positive price opens the
							// trade window; any other heap opens item info.
							if (heap.type == Heap.Type.FOR_SALE && heap.size() == 1 && heap.peek().price() > 0) {
								GameScene.show(new WndTradeItem(heap, false));
							} else {
								GameScene.show(new WndInfoItem(heap));
							}
						} else {
							Plant plant = Dungeon.level.plants.get(cell);
							if (plant != null) {
								GameScene.show(new WndInfoPlant(plant));
							} else {
								GameScene.show(new WndInfoCell(cell));
							}
						}
					}

				}
			} else {
				GameScene.show(new WndMessage("You don't know what is there."));
			}
		}
		@Override
		public String prompt() {
			return "Select a cell to examine";
		}
	};

	/**
	 * The listener is static and reads Dungeon.level rather than this instance, so it describes
	 * whatever level is current.
	 */
	public void display(){
		GameScene.selectCell( informer );
	}
	/**
	 * True only for columns 22 and 23 of row 25; for example, cell 23 + WIDTH*25 gives cx 23 and
	 * cy 25, so it returns true.
	 */
	private boolean Trigger1( int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
			return (cx >= 22 && cx <= 23 && cy == 25);
	}

	@Override
	public Heap drop( Item item, int cell ) {
		// The first SkeletonKey dropped at any cell triggers the door change; super.drop still
		// places every item, including that key.
		if ((!keyDropped)){
			if (( item instanceof SkeletonKey)) {
				keyDropped = true;
				CellEmitter.get( arenaDoor ).start(Speck.factory( 8 ), 0.07f, 10);
				set(arenaDoor, 17);
				GameScene.updateMap(arenaDoor);
				Dungeon.observe();
			}
		}
		return super.drop( item, cell );
	}


	@Override
	public String tileName( int tile ) {
		// Gives names for two tile values and defers every other value to Level.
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
	public String tileDesc( int tile ) {
		switch (tile) {
			case 1:
				return "From the looks of things, a great many documents were burned here.";
			default:
				return super.tileDesc( tile );
		}
	}

}
