/*
 * Builds a ship combat map on master_tileset4. ShipPainter's ship, mast and hold, the
 * TileConstructs houses and a walled block bounded by columns 27 and 37 on rows 8 to 14 are
 * layered over a tile-111 field. Three exits are placed last in build: east with 619, north with
 * 105 and down with 846. decorate adds three groups of tile 671, a barrel, a ram structure and a
 * tile-427 strip. createMobs places seven Bestiary mobs for the current depth at fixed cells.
 * press adds nothing to Level's handling.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.ShipPainter;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.utils.Bundle;

public class Ship2ShipCombat extends Level {
	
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
		return "master_tileset4.png";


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
		
		// The flags are read after the base state, under the same keys that storeInBundle wrote.
		enteredBar = bundle.getBoolean( ENTERED );
		shown1 = bundle.getBoolean( SHOWN1 );
	}
	private static final String SHOWN1 = "shown1";
	@Override
	protected boolean build() {
		Painter.fill(this, 0,0,WIDTH,HEIGHT, 111);
		// Tile 305 at (26,15) goes down before paintShip, so the ship painting overwrites it if it
		// covers that cell.
		Painter.fill( this, 26, 15, 1, 1, 305 );
		ShipPainter.paintShip(this);
		Painter.fill( this, 29, 10, 1, 1, 38 );
		TileConstructs.paintHouses(this);
		// Columns 28 and 36 get tile 319 on rows 12-14, below the block's 308 interior.
		Painter.fill( this, 28, 12, 1, 3, 319 );
		Painter.fill( this, 36, 12, 1, 3, 319 );
		// Columns 27 and 37 form the block's sides. Each has a corner tile on row 8 (266 on the
		// left, 268 on the right) above six side cells on rows 9-14 (282 on the left, 284 on the
		// right).
		Painter.fill( this, 27, 8, 1, 1, 266 );
		Painter.fill( this, 27, 9, 1, 6, 282 );
		Painter.fill( this, 37, 8, 1, 1, 268 );
		Painter.fill( this, 37, 9, 1, 6, 284 );
		// Row 8 between the corners, columns 28-36, gets tile 39. Rows 9-11 under it get tile 308.
		Painter.fill( this, 28, 8, 9, 1, 39 );
		Painter.fill( this, 28, 9, 9, 3, 308 );
		// Two tile-703 cells sit on column 32 at rows 17 and 24. They are painted before paintMast
		// and paintHold, so those painters overwrite them where they overlap.
		Painter.fill( this, 32, 17, 1, 1, 703 );
		Painter.fill( this, 32, 24, 1, 1, 703 );
		ShipPainter.paintMast(this);
		Painter.fill( this, 31, 20, 1, 1, 124 );
		ShipPainter.paintHold(this);
		// The exits are set after every painter has run, so 619, 105 and 846 are the last tiles
		// written to cells 1040, 732 and 1082.
		east = 1040;
		map[east] = 619;
		north = 732;
		map[north] = 105;
		down = 1082;
		map[down] = 846;
		return true;
	}


	@Override
	protected void decorate() {
		// These nine tile-671 cells form three L-shaped groups: (36,16), (35,17) and (36,17);
		// (28,22), (29,22) and (28,23); and (35,25), (36,25) and (35,26).
		Painter.fill( this, 36, 16, 1, 1, 671 );
		Painter.fill( this, 35, 17, 1, 1, 671 );
		Painter.fill( this, 36, 17, 1, 1, 671 );
		Painter.fill( this, 28, 22, 1, 1, 671 );
		Painter.fill( this, 29, 22, 1, 1, 671 );
		Painter.fill( this, 28, 23, 1, 1, 671 );
		Painter.fill( this, 35, 25, 1, 1, 671 );
		Painter.fill( this, 36, 25, 1, 1, 671 );
		Painter.fill( this, 35, 26, 1, 1, 671 );
		TileConstructs.paintBarrel(this);
		// Tile 570 at (39,17) is placed before paintHardyRam, so the ram painting overwrites it if
		// it covers that cell.
		Painter.fill(this, 39,17,1,1, 570);
		TileConstructs.paintHardyRam(this);
		// The 427 strip over columns 37-39 of row 20 is painted last, so it wins over the ram
		// painting wherever they overlap.
		Painter.fill( this, 37, 20, 3, 1, 427 );
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	@Override
	protected void createMobs() {
		// Seven identical blocks each place one Bestiary mob for Dungeon.depth at a fixed cell:
		// 580, 583, 834, 929, 1279, 1430 and 1484. Every loop and every do-while runs exactly
		// once, because each assigned position is never -1.
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 580;
			} while (mob.pos == -1);
			// Each mob gets its position before it is added to mobs and passed to
			// Actor.occupyCell.
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 583;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 834;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 929;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1279;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1430;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1484;
			} while (mob.pos == -1);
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
		// Only Level's press handling runs here. No banner or effects are added.
		super.press(cell, ch);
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
