/*
 * Builds a fixed, hand-painted island level. build() covers the whole map with a base tile, then
 * paints single cells and small rectangles, with TileConstructs helpers called between groups of
 * fills, and sets the down exit cell. createMobs() places one villager and three Bestiary mobs at
 * fixed cells, and the level has no items and no respawner. press() shows the location banner the
 * first time any cell is pressed. shown1 and enteredBar go into the save bundle and come back out
 * of it, so their state survives a reload.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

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

public class SidequestIsland1Pirates extends Level {
		
	private int fireplace;
	private int note;
	
	private boolean shown1;
	
	private static final String SATEXT = "Oooga booga";
		{
			color1 = 0x4b6636;
			color2 = 0xf2f2f2;
		}

		public SidequestIsland1Pirates() {
			
			viewDistance = 10;
			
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
			// The first argument to Patch.generate rises from 0.45 to 0.60 when the level's
			// feeling is CHASM, and every other feeling uses 0.45.
			return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
		}
		
		/**
		 * These bundle keys must be the same strings in storeInBundle and restoreFromBundle for
		 * each flag to come back under its own name.
		 */
		private static final String ENTERED	= "entered";
		private static final String SHOWN1 = "shown1";
		
		private boolean enteredBar;
		
		@Override
		public void storeInBundle( Bundle bundle ) {
			// The parent's state is written first, so the level's base data and these two flags
			// end up in the same bundle.
			super.storeInBundle( bundle );
			
			bundle.put( ENTERED, enteredBar );
			bundle.put(SHOWN1, shown1);
		}
		
		@Override
		public void restoreFromBundle( Bundle bundle ) {
			super.restoreFromBundle( bundle );
			
			enteredBar = bundle.getBoolean( ENTERED );
			shown1 = bundle.getBoolean(SHOWN1);
		}
		
		@Override
		protected boolean build() {
			// Every cell gets tile 111 before any specific fill, so cells that are not painted
			// later keep it. A later fill overwrites an earlier one on the same cell, so the order
			// of these calls decides the final map.
			Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);
			
			Painter.fill(this, 8, 4, 1, 1, 451);
			Painter.fill(this, 23, 1, 1, 1, 451);
			Painter.fill(this, 36, 9, 1, 1, 451);
			TileConstructs.paintMountain(this);
			
			Painter.fill(this, 9, 3, 1, 1, 266);
			Painter.fill(this, 24, 0, 1, 1, 266);
			TileConstructs.paintTower(this);
			
			Painter.fill(this, 8, 7, 1, 1, 248);
			Painter.fill(this, 25, 6, 1, 1, 248);
			Painter.fill(this, 37, 11, 1, 1, 248);
			Painter.fill(this, 39, 10, 1, 1, 248);
			Painter.fill(this, 38, 12, 1, 1, 248);
			
			Painter.fill(this, 24, 13, 3, 2, 21);
			Painter.fill(this, 25, 13, 2, 4, 21);
			
			Painter.fill(this, 2, 6, 1, 1, 570);
			TileConstructs.paintHardyRam(this);
			
			Painter.fill(this, 31, 7, 1, 1, 61);
			Painter.fill(this, 17, 9, 1, 1, 61);
			Painter.fill(this, 20, 13, 1, 1, 61);
			Painter.fill(this, 22, 18, 1, 1, 61);
			Painter.fill(this, 17, 20, 1, 1, 61);
			Painter.fill(this, 35, 23, 1, 1, 61);
			Painter.fill(this, 45, 14, 1, 1, 61);
			TileConstructs.paintRockspire(this);
			
			Painter.fill(this, 24, 11, 1, 1, 121);
			
			TileConstructs.paintCliffStairsNoSteps(this);
			
			// down is a flat index into map, so it must be set before map[down] is written.
			down = 625;
			map[down] = 797;
			
			return true;
		}
		
		@Override
		protected void decorate() {

		}
		
		@Override
		public int nMobs() {
			return 1;
		}
		
		@Override
		protected void createMobs() {
			
			// The villager is spawned before the three hostile mobs are added to mobs.
			RamKraufSeeline.spawn(this);			
			
			for( int i = 0; i < 1; ++i )
		{
			// Each mob's type comes from the bestiary for the current Dungeon.depth, but its cell
			// is fixed. The three blocks differ only in that cell: 724, 725 and 775.
			Mob mob = Bestiary.mob( Dungeon.depth );
			do {
				mob.pos = 724;
			}
			while( mob.pos == -1 );
			
			mobs.add( mob );
		}
			
			for( int i = 0; i < 1; ++i )
		{
			Mob mob = Bestiary.mob( Dungeon.depth );
			do {
				mob.pos = 725;
			}
			while( mob.pos == -1 );
			
			mobs.add( mob );
		}
			
			for( int i = 0; i < 1; ++i )
		{
			Mob mob = Bestiary.mob( Dungeon.depth );
			do {
				mob.pos = 775;
			}
			while( mob.pos == -1 );
			
			mobs.add( mob );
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
		public void press( int cell, Char ch ){
			// super.press runs first, so the base level handles the cell before the banner check.
			super.press(cell, ch);
			
			// shown1 is saved in the bundle, so the banner appears once for this level even across
			// reloads.
			if (!shown1) {
				GameScene.locationBanner();
				shown1 = true;
			}

		}
		
		private boolean Trigger(int cell){

		    // Cells are stored row by row, so cell = cy * WIDTH + cx. Cell 41 * WIDTH + 24 gives
		    // cx 24 and cy 41, which is the only cell this returns true for.
		    final int cx = cell % WIDTH;
		    final int cy = cell / WIDTH;

		    return cx == 24 && cy == 41;
		}
		
		private boolean Trigger2(int cell){

		    final int cx = cell % WIDTH;
		    final int cy = cell / WIDTH;

		    // This matches three cells in row 42, columns 23 to 25. For example, 42 * WIDTH + 26
		    // gives cx 26 and fails.
		    return (cx >= 23 && cx <= 25) && cy == 42;
		}
	
		@Override
		public String tileName( int tile ) {
			// Only tiles 1 and 6 get local names, and every other value falls through to the
			// parent's name.
			switch (tile) {
					
				case 1:
					return "Fireplace";
					
				case 6:
					return "Metal barricade";
					
				default:
					return super.tileName( tile );
			}
		}
		
		@Override
		public String tileDesc(int tile) {
			// Tile 2 has a local description here but no local name, so its name still comes from
			// super.tileName.
			switch( tile ) {
					
				case 1:
					return "You should feel like a jerk if you put this out.";
			
				case 2:
					return "Thick carpet covers the floor.";
					
				case 6:
					return "An x-shaped metal barricade. It's not going anywhere.";

				default:
					return super.tileDesc(tile);
			}
		}

}
