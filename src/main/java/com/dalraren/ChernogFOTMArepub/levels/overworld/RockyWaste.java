/*
 * Lays out an overworld map entirely in build: a tile-111 field with twelve scattered tile-61
 * cells, a rock spire, one 570 cell, a ram structure and a west exit cell set to 619. decorate
 * adds nothing. One RamKraufSeeline is spawned, with no items and no respawn actor. The first
 * press shows the location banner. shown1 is saved and restored with enteredBar, so the banner
 * does not come back after a reload.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class RockyWaste extends Level {
	
	private static final String SATEXT = "Oooga booga";
	
	private boolean shown1;
	
		
	{
		
		// Java runs this instance initializer after the Level constructor and before any
		// constructor body of this class.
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
        // Patch.generate gets 0.60 instead of 0.45 when the feeling is CHASM, with 6 in both
        // cases.
        return Patch.generate( feeling == Feeling.CHASM? 0.60f : 0.45f, 6 );
    }
	

	
	private static final String ENTERED = "entered";
	
	private boolean enteredBar = false;
	// True only for the cell at column 24, row 41 of the 50-wide map
	private boolean Trigger(int cell)
	{
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 24 && cy == 41;
	}
	// True for columns 23 to 25 of row 42
	private boolean Trigger2(int cell)
	{
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx >= 23 && cx <= 25 && cy == 42;
	}
	
	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		
		bundle.put( ENTERED , enteredBar );
		bundle.put( SHOWN1 , shown1);
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		
		// The flags are read after super.restoreFromBundle, using the same keys that storeInBundle
		// wrote.
		enteredBar = bundle.getBoolean( ENTERED );
		shown1 = bundle.getBoolean( SHOWN1 );
	}
	private static final String SHOWN1 = "shown1";
	@Override
	protected boolean build() {
		// The base fill comes first, so the exit and every single-cell fill below replace tiles of
		// it.
		Painter.fill(this, 0,0,WIDTH,HEIGHT, 111);
		west = 1667;
		map[west] = 619;
		// Twelve single cells of tile 61 are painted before paintRockspire, so the spire painting
		// wins wherever the two overlap.
		Painter.fill(this, 5, 3, 1, 1, 61);
		Painter.fill(this, 22, 10, 1, 1, 61);
		Painter.fill(this, 16, 13, 1, 1, 61);
		Painter.fill(this, 11, 14, 1, 1, 61);
		Painter.fill(this, 8, 18, 1, 1, 61);
		Painter.fill(this, 16, 20, 1, 1, 61);
		Painter.fill(this, 23, 20, 1, 1, 61);
		Painter.fill(this, 11, 22, 1, 1, 61);
		Painter.fill(this, 15, 25, 1, 1, 61);
		Painter.fill(this, 19, 25, 1, 1, 61);
		Painter.fill(this, 12, 29, 1, 1, 61);
		Painter.fill(this, 22, 29, 1, 1, 61);
		TileConstructs.paintRockspire(this);
		// Tile 570 at column 16, row 30 goes down just before paintHardyRam, so the ram painting
		// overwrites it if it covers that cell.
		Painter.fill(this, 16, 30, 1, 1, 570);
		TileConstructs.paintHardyRam(this);
		return true;
	}


	/**
	 * This is empty because every tile, the ram included, is painted in build.
	 */
	@Override
	protected void decorate() {
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	@Override
	protected void createMobs() {
		RamKraufSeeline.spawn(this);
	}
	
	@Override
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
	}
	
	@Override
	public void press(int cell, Char ch) {
		super.press(cell, ch);
		// shown1 is set after the first banner and is kept in the bundle, so later presses skip
		// the banner, even after a save is restored.
		if (!shown1) {
			GameScene.locationBanner();
			shown1 = true;
		}
	}
	
	@Override
	public String tileName( int tile ) {
		
		String s;
		// Only ids 1, 6 and 33 are named here. Every other id falls through to Level.tileName.
		switch (tile) {
		case 1:
			s= "Fireplace";
			break;
		case 6:
			s= "Metal barricade";
			break;
		case 33:
			s= "High blooming flowers";
			break;
		default:
			s=super.tileName(tile);
		}


		return s;
	}
	
	@Override
	public String tileDesc( int tile ) {
		
		String s;
		// Ids 1, 2 and 6 get local text. Any other id, including 33, takes its description from
		// Level.tileDesc.
		switch (tile) {
		case 1:
			s= "You should feel like a jerk if you put this out.";
			break;
		case 2:
			s= "Thick carpet covers the floor.";
			break;
		case 6:
			s= "An x-shaped metal barricade. It's not going anywhere.";
			break;
		default:
			s=super.tileDesc(tile);
		}


		return s;
	}

		
}
