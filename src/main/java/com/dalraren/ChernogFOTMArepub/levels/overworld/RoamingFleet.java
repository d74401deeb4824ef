/*
 * Lays out an overworld map of tile 111 with a west exit cell set to 619, five single 570 cells
 * and a ram structure that decorate paints through TileConstructs. One RamKraufSeeline is spawned.
 * No items are created and no respawn actor is supplied. While Dungeon.depth is 26, each press
 * shakes the camera and throws four particle bursts around the character. The enteredBar and
 * shown1 flags go through the save bundle under fixed keys, and a few tile ids get local names and
 * descriptions.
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

public class RoamingFleet extends Level {
	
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
        // Patch.generate gets 0.60 instead of 0.45 when the level feeling is CHASM; the 6 is the
        // same in both cases.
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
		
		// restoreFromBundle reads back these same two keys, so renaming a key on only one side
		// stops that flag from surviving a save.
		bundle.put( ENTERED , enteredBar );
		bundle.put( SHOWN1 , shown1);
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		
		enteredBar = bundle.getBoolean( ENTERED );
		shown1 = bundle.getBoolean( SHOWN1 );
	}
	/**
	 * This is a compile-time constant, so it can be used above its declaration.
	 */
	private static final String SHOWN1 = "shown1";
	@Override
	protected boolean build() {
		Painter.fill(this, 0,0,WIDTH,HEIGHT, 111);
		west = 1175;
		map[west] = 619;
		return true;
	}


	@Override
	protected void decorate() {
		// These five 570 cells go down before paintHardyRam, so the ram painting overwrites any of
		// them that it covers.
		Painter.fill(this, 20,14,1,1, 570);
		Painter.fill(this, 27,14,1,1, 570);
		Painter.fill(this, 20,24,1,1, 570);
		Painter.fill(this, 28,24,1,1, 570);
		Painter.fill(this, 24,20,1,1, 570);
		TileConstructs.paintHardyRam(this);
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
		// No respawn actor is supplied.
		return null;
	}
	
	@Override
	protected void createItems() {
	}
	
	@Override
	public void press(int cell, Char ch) {
		super.press(cell, ch);
		
		
		// This test runs on every press, whatever the cell. Each burst is centred on an offset
		// from ch.pos, picks its own random multiplier and takes a particle count from
		// Random.Int(10, 50).
		if (Dungeon.depth == 26)
		{
			Camera.main.shake(5f, 1);
			// Bursts land a random multiple of 5 cells sideways or of 250 cells (five rows)
			// vertically. A multiplier of 2 gives ch.pos + 10 or ch.pos + 500.
			CellEmitter.center( ch.pos+(Random.Int(1,4))*5 ).burst( Speck.factory(15), Random.Int(10, 50) );
			CellEmitter.center( ch.pos+(Random.Int(1,4))*250 ).burst( Speck.factory(15), Random.Int(10, 50) );
			CellEmitter.center( ch.pos-(Random.Int(1,4))*5 ).burst( Speck.factory(15), Random.Int(10, 50) );
			CellEmitter.center( ch.pos-(Random.Int(1,4))*250 ).burst( Speck.factory(15), Random.Int(10, 50) );

		}
	}
	
	@Override
	public String tileName( int tile ) {
		
		String s;
		// Ids 1, 6 and 33 are named here. Any other id, including 2, which tileDesc does describe,
		// gets its name from Level.tileName.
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
		// Ids 1, 2 and 6 get local text. Id 33, which tileName names, takes its description from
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
