/*
 * Builds a mostly empty fixed level with four exits and one monster from Bestiary. build() fills
 * the map with tile 111, lays a strip of 17 along row 49 and a two-tile diagonal staircase from
 * (7,42) to (13,48), then records the exit cells. decorate() applies TileConstructs shapes and
 * randomly turns some 17 cells into 25. Only afterwards does it paint a small bordered rectangle,
 * so the random pass never touches that rectangle. createMobs() places the monster at a fixed
 * cell.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class VillageIsland3 extends Level {
	private static final String ENTERED		= "entered";

	private static final String SHOWN1 = "shown1";
	private static final String SATEXT = "Oooga booga";
	private boolean shown1;

	private boolean enteredBar = false;



	{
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
		return Patch.generate( feeling == Feeling.CHASM ? 0.6f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle(Bundle bundle) {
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

		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);

		// Row 49 from column 0 to 39 becomes 17, then column 40 on rows 48 and 49 gets 488.
		Painter.fill(this, 0,49, 40,1, 17);
		Painter.fill(this, 40,48, 1,1, 488);
		Painter.fill(this, 40,49, 1,1, 488);

		Painter.fill(this, 13,49, 1,1, 296);


		Painter.fill(this, 4,23, 1,1, 259);

		// Row 42 gets 261 in columns 0 to 5. Then each column x from 7 to 12 gets 263 on row x+35
		// and 279 just below it, so the pair steps one column right and one row down until the 263
		// at (13,48) sits above the 296 at (13,49).
		Painter.fill(this, 0,42, 6,1, 261);
		Painter.fill(this, 5,42, 1,1, 261);
		Painter.fill(this, 6,42, 1,1, 262);
		Painter.fill(this, 7,42, 1,1, 263);
		Painter.fill(this, 7,43, 1,1, 279);
		Painter.fill(this, 7,42, 1,1, 263);
		Painter.fill(this, 7,43, 1,1, 279);
		Painter.fill(this, 8,43, 1,1, 263);
		Painter.fill(this, 8,44, 1,1, 279);
		Painter.fill(this, 9,44, 1,1, 263);
		Painter.fill(this, 9,45, 1,1, 279);
		Painter.fill(this, 10,45, 1,1, 263);
		Painter.fill(this, 10,46, 1,1, 279);
		Painter.fill(this, 11,46, 1,1, 263);
		Painter.fill(this, 11,47, 1,1, 279);
		Painter.fill(this, 12,47, 1,1, 263);
		Painter.fill(this, 12,48, 1,1, 279);
		Painter.fill(this, 13,48, 1,1, 263);

		// cell indices on the 50-wide map
		west = 1151;
		map[west] = 813;
		east = 1098;
		map[east] = 815;
		north = 75;
		map[north] = 781;
		south = 2417;
		map[south] = 814;


		return true;
	}

	@Override
	protected void decorate() {
		TileConstructs.paintRockspire(this);
		TileConstructs.paintEWCliffs(this);
		TileConstructs.paintNESWCliffs(this);
		TileConstructs.paintEmptyNorth(this);
		TileConstructs.paintMountain(this);

		// Runs before the fills below, so the cells they set are never turned into 25 by this
		// pass. Other cells from 51 to 2449 that are still 17 become 25 when Random.Int(6) returns
		// at most 1.
		for (int i=51; i < 2450; i++) {
			if (map[i] == 17) {
				if (Random.Int(6) <= 1) {
					map[i] = 25;
				}
			}
		}
		// Draws a border: tile 18 on rows 17 and 21 across columns 3–6, and tile 20 down column 2
		// (rows 17–21) and column 6 (rows 18–20). The last fill then sets the 3×3 inside, columns
		// 3–5 and rows 18–20, to 25.
		Painter.fill(this,3,17, 4,1, 18);
		Painter.fill(this,3,21, 4,1, 18);
		Painter.fill(this,2,17, 1,5, 20);
		Painter.fill(this,6,18, 1,3, 20);

		Painter.fill(this,3,18, 3,3, 25);


	}


	@Override
	public int nMobs() {
		// Matches the single mob that createMobs adds.
		return 1;
	}

	@Override
	protected void createMobs() {
		// The for loop and the do-while each run once, because pos is set to 74, which is not -1.
		// With width 50, cell 74 is column 24, row 1, next to the north exit at 75.
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 74;
			} while (mob.pos == -1);
			// After the mob joins the level's list, Actor.occupyCell records its cell as taken.
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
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
		// Only the inherited handling runs.
		super.press(cell, ch);

	}

	private boolean Trigger (int cell) {
		// Column and row come from the cell index; with width 50, only cell 2074 matches.
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		return (c == 24 && r == 41);
	}

	private boolean Trigger2 (int cell) {
		int c = cell % WIDTH;
		int r = cell / WIDTH;

		return (c >= 23 && c <= 25 && r == 42);
	}

	@Override
	public String tileName( int tile ) {
		// Names for ids 33, 6 and 1; any other id goes to Level.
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
