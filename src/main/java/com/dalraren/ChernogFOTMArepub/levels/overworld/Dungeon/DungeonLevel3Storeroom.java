/*
 * Builds a storeroom level of fixed shape: build paints a large walled room, a south door, cliff
 * stairs, and the east and down cells. decorate then stamps many cells with one tile and adds a
 * barrel. createMobs places two depth-based mobs on fixed cells. State shared with the rest of the
 * class is the arena door cell and two flags, kept across saves. The first SkeletonKey dropped
 * changes the door tile before the drop is passed to the superclass.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class DungeonLevel3Storeroom extends Level {
	
	/**
	 * Key strings for the three saved fields. Store and restore must agree on them.
	 */
	private static final String ENTERED = "entered";
	private static final String DOOR = "door";
	private static final String DROPPED = "droppped";
	{
		
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		
		// Evaluates to 6.
		viewDistance = (1 + 5);
	}
	
	private boolean enteredArena = false;
	private boolean keyDropped = false;

	private int arenaDoor;
	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}
	
	@Override
	public String waterTex() {
		return "water2.png";
	}

	private int bottle;
	@Override
	protected boolean[] water() {
		// The water seed density is 0.60 on CHASM-feeling levels and 0.45 on all others.
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
        
		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( DROPPED, keyDropped );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
        
		arenaDoor = bundle.getInt( DOOR );
		enteredArena = bundle.getBoolean( ENTERED );
		keyDropped = bundle.getBoolean( DROPPED );
	}
	
	@Override
	protected boolean build() {

		// Every cell starts as tile 2, and later fills overwrite it.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2); 
		
		Painter.fill (this, 8, 5, 15, 1, 660);
		Painter.fill (this, 6, 7, 1, 14, 674);
		Painter.fill (this, 6, 21, 1, 1, 706);
		// Paints columns 7 to 24 of row 21. The next line then replaces column 24 with 722, so
		// later fills can override the ends of these runs.
		Painter.fill (this, 7, 21, 18, 1, 721);		
		Painter.fill (this, 24, 21, 1, 1, 722);
		Painter.fill (this, 24, 7, 1, 14, 682);
		// The interior block covers columns 7 to 23 and rows 10 to 20, leaving the edge columns 6
		// and 24 and row 21 as painted above.
		Painter.fill (this, 7, 10, 17, 11, 5);
		TileConstructs.paintInteriorWall( this );
		Painter.fill ( this, 7, 6, 1, 1, 675 );
		TileConstructs.paintInteriorWallSE( this );
		Painter.fill (this, 23, 6, 1, 1, 680);
		TileConstructs.paintInteriorWallSW( this );
		Painter.fill (this, 10, 8, 1, 1, 121);
		// Replaces column 21 of the row-21 run with 829.
		Painter.fill (this, 21, 21, 1, 1, 829);
		TileConstructs.paintSDoors( this );
		TileConstructs.paintCliffStairs( this );
		
		// The field is assigned before the map write, so map[east] targets cell 1022. Likewise,
		// down is set to 461 before tile 797 is written there.
		east = 1022;
		map[east] = 814;
		
		down = 461;
		
		map[down] = 797;
		
		return true;
		
	}

	@Override
	protected void decorate() {
		 // Runs after build and paints tile 671 over fixed rectangles of the interior. For
		 // example, the fill at (19,10) covers 1 column and 4 rows, from rows 10 to 13.
		 Painter.fill ( this, 14, 9, 1, 1, 671 );
		 Painter.fill ( this, 17, 9, 1, 1, 671 );
		 Painter.fill ( this, 21, 9, 1, 1, 671 );
		 Painter.fill ( this, 14, 10, 2, 1, 671 );
		 Painter.fill ( this, 19, 10, 1, 4, 671 );
		 Painter.fill ( this, 22, 11, 2, 1, 671 );
		 Painter.fill ( this, 22, 13, 2, 1, 671 );
		 Painter.fill ( this, 22, 16, 2, 1, 671 );
		 Painter.fill ( this, 8, 12, 7, 1, 671 );
		 Painter.fill ( this, 11, 11, 1, 1, 671 );
		 Painter.fill ( this, 14, 11, 1, 1, 671 );
		 Painter.fill ( this, 7, 19, 12, 1, 671 );
		 Painter.fill ( this, 15, 17, 4, 1, 671 );
		 Painter.fill ( this, 9, 14, 4, 1, 671 );
		 Painter.fill ( this, 10, 15, 3, 1, 671 );
		 Painter.fill ( this, 10, 16, 1, 1, 671 );
		 Painter.fill ( this, 12, 16, 1, 1, 671 );
		 Painter.fill ( this, 12, 17, 1, 1, 671 );
		 // Runs last, so anything it paints lands on top of the 671 fills.
		 TileConstructs.paintBarrel( this );
		
	}
	
	@Override
	public int nMobs() { return 1; }
	
	@Override
	protected void createMobs() {
		// Runs once, since i only takes the value 0.
		for (int i=0; i < 1; i++) {
		 
			// Picks a mob for the current Dungeon.depth.
			Mob mon = Bestiary.mob(Dungeon.depth);
			do {
				// pos is set to a fixed cell that is never -1, so the do-while body runs exactly
				// once.
				mon.pos = 663;
					
			} while ( mon.pos == -1 );
			// Adding the mob to mobs places it on the level at cell 663. The second loop does the
			// same at 1011.
			mobs.add( mon );
							
		 }
		for (int i=0; i < 1; i++) {
			 
			Mob mon = Bestiary.mob(Dungeon.depth);
			do {
				mon.pos = 1011;
					
			} while ( mon.pos == -1 );
			mobs.add( mon );
							
		 }
	}
	
	public Actor respawner() {
		return null;
	}
	
	@Override
	protected void createItems() {
		
	
	}

	@Override
	public int randomRespawnCell() {
		// Returns -1 rather than a map cell.
		return -1;
	}
	@Override
	public void press(int cell, Char ch) {
		super.press(cell, ch);
	}

	@Override
	public String tileName (int tile) {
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
	public String tileDesc(int tile) {
		switch (tile) {
			case 1:
				return "From the looks of things, "+
						"a great many documents were burned here.";
			default:
				return super.tileDesc( tile );
		}
	}
	
	private boolean outsideEntranceRoom( int cell ){
		// Returns true for columns 0 to 4 of any row.
		return cell % WIDTH < 5;
	}
	
	public Heap drop( Item item, int cell ) {
		// Only the first SkeletonKey passes, because keyDropped is set at once and saved with the
		// level.
		if (!keyDropped && item instanceof SkeletonKey ) {
			
			keyDropped = true;
		
			// Emits particles at arenaDoor, sets that tile to 17, redraws it and updates
			// visibility.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
			set(arenaDoor, 17);
			GameScene.updateMap( arenaDoor );
			Dungeon.observe();
		}
		
		// The item is dropped normally in every case.
		return super.drop( item, cell );
	}
}
