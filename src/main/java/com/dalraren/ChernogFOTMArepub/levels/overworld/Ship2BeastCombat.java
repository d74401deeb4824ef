/*
 * Sets up a small combat map: a tile-111 field with a cluster of tile 21 and a north exit cell
 * holding 619. decorate adds one 570 cell and a ram structure. createMobs spawns a RamKraufSeeline
 * and one Bestiary mob for the current depth at the fixed cell 51. The first press shows the
 * location banner. A persisted shown1 flag keeps the banner from showing again, and a few tile ids
 * get local names and descriptions.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class Ship2BeastCombat extends Level {
	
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
		
		// ENTERED and SHOWN1 are the same keys that restoreFromBundle reads.
		bundle.put( ENTERED , enteredBar );
		bundle.put( SHOWN1 , shown1);
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		
		enteredBar = bundle.getBoolean( ENTERED );
		shown1 = bundle.getBoolean( SHOWN1 );
	}
	private static final String SHOWN1 = "shown1";
	@Override
	protected boolean build() {
		Painter.fill(this, 0,0,WIDTH,HEIGHT, 111);
		// These three fills make the tile-21 cluster: one cell at (31,29), a 2x2 block over
		// columns 28-29 and rows 30-31, and a 2x1 strip over columns 30-31 on row 30.
		Painter.fill( this, 31, 29, 1, 1, 21 );
		Painter.fill( this, 28, 30, 2, 2, 21 );
		Painter.fill( this, 30, 30, 2, 1, 21 );
		// The exit is set after every fill in build, so its tile 619 is the last one written to
		// cell 1072.
		north = 1072;
		map[north] = 619;
		
		return true;
	}


	@Override
	protected void decorate() {
		Painter.fill(this, 21,18,1,1, 570);
		// Runs after the 570 cell at (21,18), so its tiles win if it paints that cell. The ram's
		// deck lands on the north exit.
		TileConstructs.paintHardyRam(this);
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	@Override
	protected void createMobs() {
		RamKraufSeeline.spawn(this);
		// The loop runs exactly once. The do-while also stops after one pass, because pos has just
		// been set to 51 rather than -1.
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 51;
			} while (mob.pos == -1);
			// The mob's position is set before it is added to mobs and passed to Actor.occupyCell,
			// so the occupied cell is 51.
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
	public void press(int cell, Char ch) {
		super.press(cell, ch);
		// shown1 is set after the first banner and saved in the bundle, so the banner is not shown
		// again on this level.
		if (!shown1) {
			GameScene.locationBanner();
			shown1 = true;
		}
	}
	
	@Override
	public String tileName( int tile ) {
		
		String s;
		// Ids 1, 6 and 33 are named here. Any other id, including 2, gets its name from
		// Level.tileName.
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
