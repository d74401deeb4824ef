/*
 * Builds a fixed overworld level with five house cells and four exits. build() fills the map with
 * tile 111, lays three overlapping rectangles of tile 17, stamps many single tiles, and records
 * the exit and house cells. decorate() then layers TileConstructs shapes and props over that, and
 * finally turns some remaining 17 cells into 25. No mobs or items are placed, and press() only
 * forwards to Level. The two flags are saved and restored, but nothing in this class sets them.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class VillageIsland2 extends Level {
	private static final String ENTERED		= "entered";

	private static final String SHOWN1 = "shown1";
	private static final String SATEXT = "Oooga booga";
	/**
	 * Only restoreFromBundle changes this in this class, so on a new level it stays at Java's
	 * default of false.
	 */
	private boolean shown1;

	private boolean enteredBar = false;



	{
		// Instance initializer that overrides the colours and view distance inherited from Level.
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
		// A CHASM feeling raises the first argument from 0.45 to 0.6.
		return Patch.generate( feeling == Feeling.CHASM ? 0.6f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle(Bundle bundle) {
		// Level's state goes first, then the two flags; restoreFromBundle reads the same keys
		// back.
		super.storeInBundle(bundle);
		bundle.put(ENTERED, enteredBar );
		bundle.put(SHOWN1, shown1);
	}

	@Override
	public void restoreFromBundle(Bundle bundle) {
		super.restoreFromBundle(bundle);
		enteredBar = bundle.getBoolean(ENTERED);
		shown1 = bundle.getBoolean(SHOWN1);
	}

	@Override
	protected boolean build() {

		// Base tile for every cell. Later fills overwrite it, so call order decides the result.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);

		// Three overlapping rectangles of 17: columns 0–21 over rows 13–49, columns 20–49 over
		// rows 28–49, and columns 43–49 over rows 15–49.
		Painter.fill(this, 0,13, 22,37, 17);
		Painter.fill(this, 20,28, 30,22, 17);
		Painter.fill(this, 43,15, 7,35, 17);
		Painter.fill(this, 24,3, 1,1, 454);
		Painter.fill(this, 24,4, 1,1, 17);
		Painter.fill(this, 26,4, 1,1, 472);
		Painter.fill(this, 26,5, 1,1, 488);
		Painter.fill(this, 26,6, 1,1, 504);
		Painter.fill(this, 27,6, 1,1, 505);
		Painter.fill(this, 25,7, 1,1, 519);
		Painter.fill(this, 24,8, 1,1, 519);
		Painter.fill(this, 23,9, 1,1, 519);
		// A vertical run of nine cells in column 23, rows 10 to 18, ending just above the 454 at
		// (23,19).
		Painter.fill(this, 23,10, 1,9, 504);
		Painter.fill(this, 23,19, 1,1, 454);
		Painter.fill(this, 23,20, 1,1, 17);
		Painter.fill(this, 25,20, 1,1, 472);
		Painter.fill(this, 25,21, 1,1, 488);
		Painter.fill(this, 25,22, 1,4, 504);
		Painter.fill(this, 25,26, 1,1, 454);
		Painter.fill(this, 27,27, 1,1, 472);
		Painter.fill(this, 25,27, 1,1, 17);
		// Two parallel columns, 30 and 31, covering rows 20 to 28.
		Painter.fill(this, 30,20, 1,9, 427);
		Painter.fill(this, 31,20, 1,9, 428);
		Painter.fill(this, 31,17, 1,1, 490);
		Painter.fill(this, 28,24, 1,1, 61);
		Painter.fill(this, 32,24, 1,1, 61);
		Painter.fill(this, 38,24, 1,1, 482);
		Painter.fill(this, 36,27, 1,1, 482);
		// In these vertical strips across columns 36 to 42, the tile id rises by 16 for each row
		// down. For example, column 38 runs 515, 531, … 627 over rows 14 to 21. Column 37 starts
		// with 483 and 498 before keeping that step.
		Painter.fill(this, 42,18, 1,1, 515);
		Painter.fill(this, 42,19, 1,1, 531);
		Painter.fill(this, 40,16, 1,1, 515);
		Painter.fill(this, 40,17, 1,1, 531);
		Painter.fill(this, 40,18, 1,1, 547);
		Painter.fill(this, 40,19, 1,1, 563);
		Painter.fill(this, 40,20, 1,1, 579);
		Painter.fill(this, 39,15, 1,1, 532);
		Painter.fill(this, 39,16, 1,1, 548);
		Painter.fill(this, 39,17, 1,1, 564);
		Painter.fill(this, 39,18, 1,1, 580);
		Painter.fill(this, 39,19, 1,1, 596);
		Painter.fill(this, 39,20, 1,1, 612);
		Painter.fill(this, 39,21, 1,1, 628);
		Painter.fill(this, 38,14, 1,1, 515);
		Painter.fill(this, 38,15, 1,1, 531);
		Painter.fill(this, 38,16, 1,1, 547);
		Painter.fill(this, 38,17, 1,1, 563);
		Painter.fill(this, 38,18, 1,1, 579);
		Painter.fill(this, 38,19, 1,1, 595);
		Painter.fill(this, 38,20, 1,1, 611);
		Painter.fill(this, 38,21, 1,1, 627);
		Painter.fill(this, 37,12, 1,1, 483);
		Painter.fill(this, 37,13, 1,1, 498);
		Painter.fill(this, 37,14, 1,1, 514);
		Painter.fill(this, 37,15, 1,1, 530);
		Painter.fill(this, 37,16, 1,1, 546);
		Painter.fill(this, 37,17, 1,1, 562);
		Painter.fill(this, 37,18, 1,1, 578);
		Painter.fill(this, 37,19, 1,1, 594);
		Painter.fill(this, 37,20, 1,1, 610);
		Painter.fill(this, 36,13, 1,1, 497);
		Painter.fill(this, 36,14, 1,1, 513);
		Painter.fill(this, 36,15, 1,1, 529);
		Painter.fill(this, 36,16, 1,1, 545);
		Painter.fill(this, 36,17, 1,1, 561);
		Painter.fill(this, 36,18, 1,1, 577);
		Painter.fill(this, 36,19, 1,1, 593);
		Painter.fill(this, 41,17, 1,1, 515);
		Painter.fill(this, 41,18, 1,1, 531);
		Painter.fill(this, 41,19, 1,1, 547);
		// Sets two cells of column 42 back to 17 after the strips above.
		Painter.fill(this, 42,20, 1,1, 17);
		Painter.fill(this, 42,21, 1,1, 17);
		// Replaces the 483 placed at (37,12) earlier; this later fill is what remains.
		Painter.fill(this, 37,12, 1,1, 482);
		Painter.fill(this, 26,36, 1,1, 259);

		// cell indices on the 50-wide map
		west = 1151;
		map[west] = 813;
		east = 1098;
		map[east] = 815;
		north = 75;
		map[north] = 781;
		south = 2417;
		map[south] = 814;
		house1 = 917;
		map[house1] = 147;
		house2 = 1058;
		map[house2] = 105;
		house3 = 1319;
		map[house3] = 105;
		house4 = 1556;
		map[house4] = 147;
		house5 = 1866;
		map[house5] = 147;


		return true;
	}

	@Override
	protected void decorate() {
		// Shared shapes go first, so the single props and houses painted afterwards replace
		// whatever the constructs drew on the same cells.
		TileConstructs.paintRockspire(this);
		TileConstructs.paintEWCliffs(this);
		TileConstructs.paintNESWCliffs(this);
		TileConstructs.paintNESWCliffs(this);
		TileConstructs.paintEmptyNorth(this);
		TileConstructs.paintMountain(this);

		Painter.fill(this, 15,11, 1,1, 33);
		Painter.fill(this,4,24, 1,1, 33);
		Painter.fill(this,14,30, 1,1, 33);

		Painter.fill(this,5,17, 1,1, 38);
		Painter.fill(this,16,22, 1,1, 38);

		TileConstructs.paintHouses(this);


		TileConstructs.paintRam(this);

		// Runs last so it sees the final map. Any cell from index 51 to 2449 that is still 17
		// becomes 25 whenever Random.Int(6) returns at most 1.
		for (int i=51; i < 2450; i++) {
			if (map[i] == 17) {
				if (Random.Int(6) <= 1) {
					map[i] = 25;
				}
			}
		}
	}


	@Override
	public int nMobs() {
		// Fixed count of 1; createMobs here adds no mobs.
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
	public void press( int cell, Char ch ) {
		// Only the inherited handling runs; this level shows no banner.
		super.press(cell, ch);

	}

	private boolean Trigger (int cell) {
		// Column and row come from the cell index. With width 50, only cell 2074 (column 24, row
		// 41) matches.
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		return (c == 24 && r == 41);
	}

	private boolean Trigger2 (int cell) {
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		// Row 42, columns 23 to 25; with width 50, these are cells 2123 to 2125.
		return (c >= 23 && c <= 25 && r == 42);
	}

	@Override
	public String tileName( int tile ) {
		// Names for ids 33, 6 and 1; every other id goes to Level.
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
