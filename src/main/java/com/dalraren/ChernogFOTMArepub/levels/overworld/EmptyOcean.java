/*
 * Fills the map with tile 111, sets one tile-21 cell and a west exit cell, then decorate adds a
 * tile-570 cell and the ram construct from TileConstructs. createMobs spawns a RamKraufSeeline. On
 * depth 26, each press shakes the main camera and fires four particle bursts around the pressing
 * char at random distances. Tile text overrides cover tiles 1, 2, 6 and 33, and the bundle carries
 * two flags.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class EmptyOcean extends Level {

	private static final String SATEXT = "Oooga booga";
	/**
	 * Bundle keys; changing them breaks the link with levels already saved under them.
	 */
	private static final String SHOWN1 = "shown1";
	private static final String ENTERED = "entered";
	
	private boolean shown1;
	
	{
		color1 = 0x4b6636;
		color2 = 0xf2f2f2;
		viewDistance = 10;
		// An initializer may assign a field declared further down. That declaration has no
		// initializer of its own, so this false is kept.
		enteredBar = false;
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
		return Patch.generate( feeling == Feeling.CHASM  ? 0.60f : 0.45f, 6 );
	}
	
	@Override

	public void storeInBundle( Bundle bundle ) {
		
		super.storeInBundle( bundle );
		bundle.put( ENTERED, enteredBar );
		bundle.put( SHOWN1, shown1 );
	}

	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		
		super.restoreFromBundle( bundle );
		enteredBar = bundle.getBoolean(ENTERED);
		shown1 = bundle.getBoolean(SHOWN1);
	}

	
	@Override
	protected boolean build() {

		// Base fill of 111, then a single tile-21 cell at column 21, row 20.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);
		Painter.fill(this, 21, 20, 1, 1, 21);

		// Exit
		west = 1072;
		// The west exit is set after the fill so tile 619 replaces 111 at that cell.
		map[west] = 619;



		return true;
	}

	@Override
	protected void decorate() {
		// (21,18) is cell 921. It is painted before paintHardyRam, so anything the ram painting
		// puts on that cell replaces it. The ram's deck lands on the west exit.
		Painter.fill(this, 21, 18, 1, 1, 570);
		TileConstructs.paintHardyRam(this);
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	@Override
	protected void createMobs() {
		// This is the only mob placed. Its position is chosen inside RamKraufSeeline.spawn, which
		// receives this level.
		RamKraufSeeline.spawn(this);
	}
	
	@Override
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
	}
	private boolean enteredBar ;



	@Override
	public void press( int cell, Char ch )
	{
		super.press(cell, ch);
		// The check reads the global depth, so on any other depth press only does the base
		// handling.
		if (Dungeon.depth == 26) {
			// The shake uses 5 and 1 as its two arguments and runs before the particle bursts.
			Camera.main.shake( 5, 1 );
			// Each burst sits k steps from the char. A step of 5 is five columns along the row,
			// and 250 is five rows (5 * 50). For example, k = 2 puts a burst 10 columns or 10 rows
			// away.
			CellEmitter.center(ch.pos + Random.Int(1, 4) * 5).burst(Speck.factory(15), Random.Int(10, 50));
			// Each burst draws its own distance with Random.Int(1, 4) and its own particle count
			// with Random.Int(10, 50), so the four bursts differ from one another.
			CellEmitter.center(ch.pos + Random.Int(1, 4) * 250).burst(Speck.factory(15), Random.Int(10, 50));
			// The minus offsets mirror the first two bursts toward lower indices.
			CellEmitter.center(ch.pos - Random.Int(1, 4) * 5).burst(Speck.factory(15), Random.Int(10, 50));
			CellEmitter.center(ch.pos - Random.Int(1, 4) * 250).burst(Speck.factory(15), Random.Int(10, 50));

		}

	}
	
	private boolean Trigger(int cell) {
		// True only for column 24 on row 41.
		int cx = cell % WIDTH, cy = cell / WIDTH;
		return cx == 24 && cy == 41;
	}
	private boolean Trigger2(int cell) {
		// True for columns 23..25 on row 42.
		int cx = cell % WIDTH, cy = cell / WIDTH;
		return cx >= 23 && cx <= 25 && cy == 42;
	}
	
	@Override
	public String tileName( int tile ) {
		// Unlisted tiles fall back to the base names.
		switch (tile) {
		case 33:
			return "High blooming flowers";
		case 6:
			return "Metal barricade";
		case 1:
			return "Fireplace";

		default:
			return super.tileName(tile);
		}
	}
	
	@Override
	public String tileDesc(int tile) {
		// Tile 2 gets a description here but no name override.
		switch (tile) {
		case 2:
			return "Thick carpet covers the floor.";
		case 1:
			return "You should feel like a jerk if you put this out.";
		case 6:
			return "An x-shaped metal barricade. It's not going anywhere.";
		default:
			return super.tileDesc(tile);
		}
	}


}
