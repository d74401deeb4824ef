/*
 * Builds a fixed, hand-painted village level. build() covers the map with tile 111, stamps single
 * tiles between calls to TileConstructs, then stores the cells for house1 to house4, south and
 * west. decorate() adds props and randomly swaps some paired tile-17 cells for 18. createMobs()
 * lets three villager classes place themselves, and createItems() drops four chests. press() shows
 * the location banner once; the shown1 flag that enforces this is written and read by
 * storeInBundle and restoreFromBundle, along with two other flags.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.MayvessPropp;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.VillageChild;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.shiny.Bottle;
import com.dalraren.ChernogFOTMArepub.items.shiny.Magnet;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class VillageIsland1 extends Level {
	/**
	 * Bundle keys for the three persisted flags. Saved games hold the values under these exact
	 * strings, so renaming one stops restoreFromBundle from finding the stored value.
	 */
	private static final String ENTERED		= "entered";
	private static final String SPAWNED		= "spawned";

	private static final String SHOWN1 = "shown1";
	private static final String SATEXT = "Oooga booga";
	/**
	 * Set by the first press() and persisted, so the banner does not appear again after a save and
	 * reload.
	 */
	private boolean shown1;

	private boolean enteredBar = false;
	private boolean spawned = false;



	{
		// Runs for every instance before the constructor body and overrides the colours and view
		// distance inherited from Level.
		color1 = 0x4b6636;
		color2 = 0xf2f2f2;

		viewDistance = 10;
	}

	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}

	@Override
	public String waterTex() {
		return "water_deep.png";
	}

	@Override
	protected boolean[] water() {
		// A CHASM feeling raises the first Patch.generate argument from 0.45 to 0.6.
		return Patch.generate( feeling == Feeling.CHASM ? 0.6f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle(Bundle bundle) {
		// Level's own state is stored first, then the three flags under their keys;
		// restoreFromBundle reads them back in the same order.
		super.storeInBundle(bundle);
		bundle.put(ENTERED, enteredBar );
		bundle.put(SPAWNED, spawned );
		bundle.put(SHOWN1, shown1);
	}

	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		enteredBar = bundle.getBoolean(ENTERED);
		spawned = bundle.getBoolean(SPAWNED);
		shown1 = bundle.getBoolean(SHOWN1);
	}

	@Override
	protected boolean build() {

		// Every cell starts as tile 111. Each later fill overwrites what lies under it, so the
		// order of the calls below decides the final map.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);

		Painter.fill(this, 23,9, 1,1, 451);

		Painter.fill(this, 3,32, 1,1, 451);

		TileConstructs.paintMountain(this);
		// A one-cell diagonal that steps one column left and one row down, from (12,30) to (6,36);
		// a second one from (44,31) to (38,37) follows. These stamps sit between TileConstructs
		// calls, so keep their place relative to those calls when editing.
		Painter.fill(this, 12,30, 1,1, 519);
		Painter.fill(this, 11,31, 1,1, 519);
		Painter.fill(this, 10,32, 1,1, 519);
		Painter.fill(this, 9,33, 1,1, 519);
		Painter.fill(this, 8,34, 1,1, 519);
		Painter.fill(this, 7,35, 1,1, 519);
		Painter.fill(this, 6,36, 1,1, 519);
		Painter.fill(this, 45,31, 1,1, 535);
		Painter.fill(this, 44,31, 1,1, 519);
		Painter.fill(this, 43,32, 1,1, 519);
		Painter.fill(this, 42,33, 1,1, 519);
		Painter.fill(this, 41,34, 1,1, 519);
		Painter.fill(this, 40,35, 1,1, 519);
		Painter.fill(this, 39,36, 1,1, 519);
		Painter.fill(this, 38,37, 1,1, 519);
		TileConstructs.paintSECliffs(this);
		// A diagonal running right and down from (25,31) to (31,37), closed by a different tile at
		// (32,38).
		Painter.fill(this, 25,31, 1,1, 515);
		Painter.fill(this, 26,32, 1,1, 515);
		Painter.fill(this, 27,33, 1,1, 515);
		Painter.fill(this, 28,34, 1,1, 515);
		Painter.fill(this, 29,35, 1,1, 515);
		Painter.fill(this, 30,36, 1,1, 515);
		Painter.fill(this, 31,37, 1,1, 515);
		Painter.fill(this, 32,38, 1,1, 532);
		TileConstructs.paintSWCliffs(this);
		Painter.fill(this, 20,15, 1,1, 466);
		Painter.fill(this, 19,16, 1,1, 466);
		Painter.fill(this, 20,16, 1,1, 467);
		TileConstructs.paintNWCliffs(this);
		Painter.fill(this, 30,15, 1,1, 472);
		Painter.fill(this, 30,16, 1,1, 471);
		Painter.fill(this, 31,16, 1,1, 472);
		TileConstructs.paintNECliffs(this);
		// Horizontal runs: 12 cells on row 30 from column 13 to 24, and 5 cells on row 38 from
		// column 33 to 37. The first starts right after the diagonal end at (12,30).
		Painter.fill(this, 13,30, 12,1, 533);
		Painter.fill(this, 33,38, 5,1, 533);
		TileConstructs.paintEWCliffs(this);
		Painter.fill(this, 21,14, 1,1, 337);
		TileConstructs.paintBottomEarthMountain(this);


		// Resets three diagonal cells to the base tile 111. These fills must stay after the
		// construct calls for 111 to be what remains if any of those calls paint these cells.
		Painter.fill(this, 9,41, 1,1, 111);
		Painter.fill(this, 8,42, 1,1, 111);
		Painter.fill(this, 7,43, 1,1, 111);
		TileConstructs.paintEmptyNorth(this);

		// cell indices on the 50-wide map
		house1 = 1477;
		// On the 50-wide layout, 1477 is column 27, row 29 (29 × 50 + 27).
		map[house1] = 147;
		house2 = 1369;
		map[house2] = 105;
		house3 = 1433;
		map[house3] = 105;
		house4 = 1735;
		map[house4] = 105;
		south = 2021;
		map[south] = 814;
		west = 1813;
		map[west] = 147;

		return true;
	}

	@Override
	protected void decorate() {

		Painter.fill(this,18,31,1,1, 247);
		Painter.fill(this,22,31,1,1, 247);
		Painter.fill(this,19,31,1,6, 318);
		Painter.fill(this,20,31,1,6, 319);
		Painter.fill(this,21,31,1,6, 334);
		Painter.fill(this,24,15,1,6, 318);
		Painter.fill(this,25,15,1,6, 319);
		Painter.fill(this,26,15,1,6, 334);
		Painter.fill(this,21,37,1,1, 490);
		Painter.fill(this,19,37,1,9, 427);
		Painter.fill(this,20,37,1,9, 428);
		TileConstructs.paintRam(this);

		Painter.fill(this,5,32,4,2, 17);
		Painter.fill(this,12,30,1,1, 17);

		Painter.fill(this,16,23,1,1, 38);
		Painter.fill(this,30,24,1,1, 38);
		Painter.fill(this,32,30,1,1, 38);
		Painter.fill(this,25,22,1,1, 33);
		TileConstructs.paintHouses(this);
		Painter.fill(this,27,11,1,1, 248);
		Painter.fill(this,23,11,1,1, 248);


		// Scans cells 51 to 2449. Where a 17 is followed by another 17 at the next index, the
		// first becomes 18 when Random.Int(1,20) returns 1 or less. On a row's last column, the
		// partner is the first cell of the next row. Only map[i] changes and the scan moves
		// forward, so an earlier swap never blocks a later pair test.
		for (int i=51; i < 2450; i++) {
			if (map[i] == 17 && map[i+1] == 17) {
				if (Random.Int(1,20) <= 1) {
					map[i] = 18;
				}
			}
		}
	}


	@Override
	public int nMobs() {
		// Returns a fixed 1; createMobs below does not read it and places three villagers.
		return 1;
	}

	@Override
	protected void createMobs() {
		// Each villager class places itself through its own static spawn(this), so positions are
		// decided in those classes.
		VillageChild.spawn(this);
		MayvessPropp.spawn(this);
		KraufSeeline.spawn(this);
	}

	@Override
	public Actor respawner() {
		// Returns null, so this level supplies no respawner actor.
		return null;
	}

	@Override
	protected void createItems() {
		// drop returns the Heap at the cell, and its type is set to CHEST. On the 50-wide layout,
		// cell 640 is column 40, row 12.
		drop( new Magnet(), 640).type = Heap.Type.CHEST;
		drop( new Bottle(), 993).type = Heap.Type.CHEST;
		drop( new Magnet(), 2161).type = Heap.Type.CHEST;
		drop( new Bottle(), 2346).type = Heap.Type.CHEST;
	}

	@Override
	public void press( int cell, Char ch ) {
		// The inherited cell handling runs first. The banner is added only while the flag is
		// false, for any cell and any character.
		super.press(cell, ch);
		if (!shown1){
			GameScene.locationBanner();
			shown1 = true;
		}

	}

	private boolean Trigger (int cell) {
		// Splits a cell index into column and row using WIDTH. With a width of 50, only cell 2074
		// (column 24, row 41) matches.
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		return (c == 24 && r == 41);
	}

	private boolean Trigger2 (int cell) {
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		// Matches row 42, columns 23 to 25; with a width of 50, these are cells 2123 to 2125.
		return (c >= 23 && c <= 25 && r == 42);
	}

	@Override
	public String tileName( int tile ) {
		// Ids 33, 6 and 1 get names here; any other id falls back to Level. tileDesc covers a
		// different set (6, 2, 1), so 33 uses the inherited description and 2 the inherited name.
		switch (tile) {
			case 33:
				return "High blooming flowers";
			case 6:
				return "Metal barricade";
			case 1:
				return "Fireplace";
			default:
				return super.tileName( tile );
		}
	}

	@Override
	public String tileDesc(int tile) {
		switch (tile) {
			case 6:
				return "An x-shaped metal barricade. It's not going anywhere.";
			case 2:
				return "Thick carpet covers the floor.";
			case 1:
				return "You should feel like a jerk if you put this out.";
			default:
				return super.tileDesc(tile);
		}

	}



}
