/*
 * Builds an open-water overworld map with a ship at its centre. build covers the map with tile
 * 111, then layers the ship, mast and hold, a house group, a walled structure, scattered tile-61
 * cells and a rock spire, and sets the south, down and north link cells. decorate adds more tiles
 * and a construct, and createMobs spawns one villager NPC. The first press on any cell spawns six
 * pirates at fixed cells. The shown1 flag is saved, so they appear once per save.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.GunPirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.ShipPainter;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.utils.Bundle;

public class Shipwreck extends Level {

	{
		color1 = 0x4b6636;
		color2 = 0xf2f2f2;

		viewDistance = 10;
	}
	
	private static final String ENTERED = "entered";
	private static final String SATEXT = "Oooga booga";
	private static final String SHOWN1 = "shown1";
	private boolean enteredBar = false;
	private boolean shown1;

	@Override
	public String tilesTex() {
		return "master_tileset4.png";
	}
	
	@Override
	public String waterTex() {
		// Uses a different water texture from the cabin and hold levels, though the water mask
		// comes from the same Patch call.
		return "water_deep.png";
	}
	
	@Override
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		// The base level is stored first, then enteredBar and shown1 under their own keys.
		super.storeInBundle(bundle);
		bundle.put(ENTERED, enteredBar);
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

		// Every later call paints over earlier ones wherever they overlap, so the order of this
		// sequence decides the final tiles.
		Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111);
		
		Painter.fill( this, 26, 15, 1,   1,  305);
		
		ShipPainter.paintShip(this);
		
		Painter.fill( this, 29, 10, 1,   1,  38);
		
		TileConstructs.paintHouses(this);
		
		// Columns 28 and 36, rows 12 to 14, sit just inside the side walls that the next four
		// calls draw at columns 27 and 37.
		Painter.fill( this, 28, 12, 1,   3,  319);
		Painter.fill( this, 36, 12, 1,   3,  319);
		
		// Each side wall gets a single top cell at row 8 and a six-cell run for rows 9 to 14, one
		// tile id for the left wall and another for the right.
		Painter.fill( this, 27, 8, 1,   1,  266);
		Painter.fill( this, 27, 9, 1,   6,  282);
		
		Painter.fill( this, 37, 8, 1,   1,  268);
		Painter.fill( this, 37, 9, 1,   6,  284);
		
		// Row 8, columns 28 to 36, joins the two top cells, and the next fill covers rows 9 to 11
		// between the walls.
		Painter.fill( this, 28, 8, 9,   1,  39);
		
		Painter.fill( this, 28, 9, 9,   3,  308);
		
		Painter.fill( this, 32, 17, 1,   1,  703);
		
		Painter.fill( this, 32, 24, 1,   1,  703);
		
		ShipPainter.paintMast(this);
		
		Painter.fill( this, 31, 20, 1,   1,  124);
		
		ShipPainter.paintHold(this);
		
		// Places single tile-61 cells; (19,27) is filled three times with the same tile, so its
		// result is that of one fill.
		Painter.fill( this, 19, 27, 1,   1,  61);
		Painter.fill( this, 38, 8, 1,   1,  61);
		Painter.fill( this, 40, 10, 1,   1,  61);
		Painter.fill( this, 38, 12, 1,   1,  61);
		Painter.fill( this, 19, 27, 1,   1,  61);
		Painter.fill( this, 19, 27, 1,   1,  61);
		Painter.fill( this, 15, 30, 1,   1,  61);
		Painter.fill( this, 24, 29, 1,   1,  61);
		Painter.fill( this, 22, 33, 1,   1,  61);
		Painter.fill( this, 26, 33, 1,   1,  61);
		Painter.fill( this, 24, 37, 1,   1,  61);
		Painter.fill( this, 29, 37, 1,   1,  61);
		Painter.fill( this, 33, 37, 1,   1,  61);
		Painter.fill( this, 35, 35, 1,   1,  61);
		Painter.fill( this, 37, 32, 1,   1,  61);
		Painter.fill( this, 39, 32, 1,   1,  61);
		Painter.fill( this, 39, 27, 1,   1,  61);
		Painter.fill( this, 42, 24, 1,   1,  61);
		Painter.fill( this, 39, 22, 1,   1,  61);
		
		TileConstructs.paintRockspire(this);
		
		// Each exit sets the map tile and its link field to the same cell: south is 1222, down is
		// 1082 and north is 732.
		map[1222] = 619;
		south = 1222;
		
		map[1082] = 797;
		down = 1082;
		
		map[732] = 846;
		north = 732;

		return true;
	}
	
	@Override
	protected void decorate() {	
		
		Painter.fill( this, 21, 21, 1,  1,  570);
		
		TileConstructs.paintHardyRam(this);
		
		Painter.fill( this, 23, 24, 5,   1,  538);

	}
	
	@Override
	public int nMobs() {
		return 1;
	}
		
	@Override
	protected void createMobs() {
		// Placement of this single NPC is handled by RamKraufSeeline.spawn.
		RamKraufSeeline.spawn(this);
	}
	
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
	}

	@Override
	public void press( int cell, Char ch ) {
		
		super.press( cell, ch );
		
		if (shown1 == false){
			// Spawns four Pirates at cells 827, 828, 880 and 881 and two GunPirates at 829 and
			// 830.
			Pirate.spawnAt(827);
			Pirate.spawnAt(828);
			GunPirate.spawnAt(829);
			GunPirate.spawnAt(830);
			Pirate.spawnAt(880);
			Pirate.spawnAt(881);
			// Set only after all six spawns, so later presses skip this block.
			shown1 = true;
		}
		
	}
	
	private boolean Trigger( int cell) {
		
	    // Splits the cell into column and row; only a cell of 41*WIDTH+24 returns true.
	    int cx = cell % WIDTH;
	    int cy = cell / WIDTH;
	 	
	    return (cx == 24 && cy == 41);
	    
	}
	
	private boolean Trigger2( int cell) {
		
	    int cx = cell % WIDTH;
	    int cy = cell / WIDTH;
	 	
	    // True for three cells on row 42, columns 23 to 25; a cell of 42*WIDTH+26 has column 26
	    // and returns false.
	    return (cx >= 23 && cx <= 25 && cy == 42);
	    
	}
	
	@Override
	public String tileName( int tile ) {
		// Names tiles 1, 33 and 6; other ids use the base names.
		switch (tile) {
		case 1:
			return "Fireplace";
		case 33:
			return "High blooming flowers";
		case 6:
			return "Metal barricade";
		default:
			return super.tileName( tile );
		}
	}
	
	@Override
	public String tileDesc(int tile) {
		// Tile 2 gets only a description here, with no custom name.
		switch (tile) {
		case 2:
			return "Thick carpet covers the floor.";
		case 1:
			return "You should feel like a jerk if you put this out.";
		case 6:
			return "An x-shaped metal barricade. It's not going anywhere.";
		default:
			return super.tileDesc( tile );
		}
	}
	
}
