/*
 * Builds a hand-painted island level with houses. build() paints a base tile, mountains, slanted
 * and straight cliffs, towers, a hut, tables and two strips. It finishes with a group of same-tile
 * rectangles, then sets the up entrance and three house cells, house1 to house3. decorate() adds
 * more fills, rock spires and the HardyRam construct on top of that map. createMobs() spawns the
 * RamKraufSeeline villager and a Labrador, and press() only shows the location banner once. The
 * save bundle holds this level's flags and also the static Labrador.rescued, so restoring this
 * level writes that shared value.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.Amulet;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class SidequestIsland3 extends Level {
		
	private int fireplace;
	private int note;
	
	private boolean shown1;
	
	private static final String SATEXT = "Oooga booga";
		{
			color1 = 0x4b6636;
			color2 = 0xf2f2f2;
		}

		public SidequestIsland3() {
			
			// All four flags start false on a fresh level, and restoreFromBundle overwrites them
			// when a save is loaded.
			viewDistance = 10;
			
			entered1 = false;
			entered2 = false;
			sheSpawned = false;
			keyDropped = false;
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
			return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
		}
		
		private static final String ENTERED1	= "entered";
		private static final String ENTERED2	= "entered";
		private static final String SHE = "sheSpawned";
		private static final String SHOWN1 = "shown1";
		private static final String DROPPED = "droppped";
		private static final String RESCUED = "labrador rescued";
		
		private boolean entered1;
		private boolean entered2;
		private boolean keyDropped;

		private boolean sheSpawned;
		
		@Override
		public void storeInBundle( Bundle bundle ) {
			super.storeInBundle( bundle );
			
			bundle.put( ENTERED1, entered1 );
			bundle.put( ENTERED2, entered2 );
			bundle.put(SHOWN1, shown1);
			bundle.put(SHE, sheSpawned);
			bundle.put(DROPPED, keyDropped);
			// The Labrador's rescue outlasts him here.
			bundle.put(RESCUED, Labrador.rescued);
		}
		
		@Override
		public void restoreFromBundle( Bundle bundle ) {
			super.restoreFromBundle( bundle );
			
			entered1 = bundle.getBoolean( ENTERED1 );
			entered2 = bundle.getBoolean( ENTERED2 );
			shown1 = bundle.getBoolean(SHOWN1);
			sheSpawned = bundle.getBoolean(SHE);
			keyDropped = bundle.getBoolean(DROPPED);
			// Labrador.rescued is static, so this assignment changes it for every user of the
			// class, not only for this level.
			Labrador.rescued = bundle.getBoolean(RESCUED);
		}
		
		@Override
		protected boolean build() {
			// Every cell starts as tile 111, and each later fill overwrites only the cells it
			// names.
			Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);
			
			Painter.fill(this, 22, 6, 1, 1, 451);
			Painter.fill(this, 9, 8, 1, 1, 451);
			TileConstructs.paintMountain(this);
			
			// These fills reset three rectangles back to tile 111 after paintMountain: columns 20
			// to 26 on rows 8 to 17, columns 20 to 23 on rows 6 to 7, and columns 12 to 15 on rows
			// 8 to 19.
			Painter.fill(this, 20, 8, 7, 10, 111);
			Painter.fill(this, 20, 6, 4, 2, 111);
			
						Painter.fill(this, 12, 8, 4, 12, 111);
			
			// This is a diagonal of seven cells from (26,10) to (20,16), each one step left and
			// one step down from the last.
			Painter.fill(this, 26, 10, 1, 1, 519);
			Painter.fill(this, 25, 11, 1, 1, 519);
			Painter.fill(this, 24, 12, 1, 1, 519);
			Painter.fill(this, 23, 13, 1, 1, 519);
			Painter.fill(this, 22, 14, 1, 1, 519);
			Painter.fill(this, 21, 15, 1, 1, 519);
			Painter.fill(this, 20, 16, 1, 1, 519);
			TileConstructs.paintSECliffs(this); //Slanted cliffs
			
			Painter.fill(this, 20, 16, 1, 1, 534);
			
			// This second diagonal runs from (9,12) to (13,16), stepping right and down.
			Painter.fill(this, 9, 12, 1, 1, 515);
			Painter.fill(this, 10, 13, 1, 1, 515);
			Painter.fill(this, 11, 14, 1, 1, 515);
			Painter.fill(this, 12, 15, 1, 1, 515);
			Painter.fill(this, 13, 16, 1, 1, 515);
			TileConstructs.paintSWCliffs(this); // Slanted cliffs
			// This row covers columns 14 to 20 on row 16, joining the end of the left diagonal at
			// (13,16) to column 20. It also replaces the value written at (20,16) just above.
			Painter.fill(this, 14, 16, 7, 1, 533);
			
			TileConstructs.paintEWCliffs(this); 
			
			// Row 6 from column 14 to 21 and row 7 from column 11 to 25 are painted before
			// paintEmptyNorth runs over the map.
			Painter.fill(this, 14, 6, 8, 1, 453);
			Painter.fill(this, 11, 7, 15, 1, 17); 
			TileConstructs.paintEmptyNorth(this);
			
			Painter.fill(this, 11, 3, 1, 1, 266);
			Painter.fill(this, 22, 2, 1, 1, 266);
			TileConstructs.paintTower(this); // Towers
			
			Painter.fill(this, 15, 8, 1, 1, 38);
			TileConstructs.paintSmolHut(this);
			
			Painter.fill(this, 22, 9, 1, 1, 683); 
			Painter.fill(this, 18, 13, 1, 1, 683);
			TileConstructs.paintTable(this); // Tables
			
			// These are two one-column strips, rows 17 to 22, side by side in columns 18 and 19.
			Painter.fill(this, 18, 17, 1, 6, 318);
			Painter.fill(this, 19, 17, 1, 6, 334);
			
			// All eight rectangles use tile 21, so where they overlap the later fill writes the
			// same value and their order does not change the result.
			Painter.fill(this, 13, 23, 8, 6, 21);
			Painter.fill(this, 23, 23, 3, 1, 21);
			Painter.fill(this, 21, 24, 2, 3, 21);
			Painter.fill(this, 9, 24, 2, 4, 21);
			Painter.fill(this, 9, 25, 4, 2, 21);
			Painter.fill(this, 8, 28, 2, 2, 21);
			Painter.fill(this, 7, 29, 1, 4, 21);
			Painter.fill(this, 6, 32, 2, 1, 21);
			
			
			// up and house1 to house3 are flat cell indices set after all of build()'s painting,
			// so their tiles replace whatever was written there before.
			up = 1667;
			map[up] = 619;
			
			house1 = 617;
			map[house1] = 846;
			
			house2 = 412;
			map[house2] = 7;
			
			house3 = 373;
			map[house3] = 783;
			
			return true;
		}
		
		@Override
		protected void decorate() {
			// decorate paints over build()'s map. These five fills put tile 668 on four single
			// cells and on a two-cell run at (11,11) and (12,11).
			Painter.fill(this, 21, 7, 1, 1, 668);
			Painter.fill(this, 25, 7, 1, 1, 668);
			Painter.fill(this, 25, 9, 1, 1, 668);
			Painter.fill(this, 13, 10, 1, 1, 668);
			Painter.fill(this, 11, 11, 2, 1, 668);
			
			// Two tile values, 248 and 247, are scattered over rows 11 to 15 between columns 11
			// and 21.
			Painter.fill(this, 13, 11, 1, 1, 248);
			Painter.fill(this, 12, 12, 1, 1, 248);
			Painter.fill(this, 13, 12, 1, 1, 247);
			Painter.fill(this, 14, 12, 1, 1, 248);
			Painter.fill(this, 11, 13, 2, 1, 247);
			Painter.fill(this, 14, 13, 1, 1, 248);
			Painter.fill(this, 20, 13, 2, 1, 248);
			Painter.fill(this, 12, 14, 1, 1, 248);
			Painter.fill(this, 12, 14, 1, 1, 247);
			Painter.fill(this, 15, 14, 2, 1, 248);
			Painter.fill(this, 19, 14, 1, 1, 248);
			Painter.fill(this, 20, 14, 1, 1, 247);
			Painter.fill(this, 15, 15, 3, 1, 247);
			
			// The rock spire cells are placed first, and paintRockspire then runs over the map
			// that holds them.
			Painter.fill(this, 5, 3, 1, 1, 61);
			
			Painter.fill(this, 2, 7, 1, 1, 61);
			Painter.fill(this, 4, 11, 1, 1, 61);
			Painter.fill(this, 1, 13, 1, 1, 61);
			Painter.fill(this, 1, 24, 1, 1, 61);
			Painter.fill(this, 27, 26, 1, 1, 61);
			Painter.fill(this, 24, 29, 1, 1, 61);
			Painter.fill(this, 1, 31, 1, 1, 61);

			TileConstructs.paintRockspire(this);
			
			Painter.fill(this, 16, 30, 1, 1, 570);
			TileConstructs.paintHardyRam(this);			

			}
		
		@Override
		public int nMobs() {
			return 1;
		}
		
		@Override
		protected void createMobs() {
			// Both characters are spawned through static helpers that take this level, the
			// villager first and then the Labrador.
			RamKraufSeeline.spawn(this);

			Labrador.spawn(this);
		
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
			// super.press handles the cell before this level's own banner check.
			super.press(cell, ch);
			
			Dungeon.hero.belongings.getItem(Amulet.class);
			
			if (!shown1) {
				GameScene.locationBanner();
				shown1 = true;
			}

		}
		
		// Any cell in row 10
		private boolean Trigger(int cell){

		    // Cells are stored row by row. For example, cell 10 * WIDTH + 3 gives cx 3 and cy 10,
		    // so this returns true.
		    final int cx = cell % WIDTH;
		    final int cy = cell / WIDTH;

		    return cy == 10;
		}
		
		// Any cell in row 12
		private boolean Trigger2(int cell){

		    final int cx = cell % WIDTH;
		    final int cy = cell / WIDTH;

		    return cy == 12;
		}
	
		@Override
		public String tileName( int tile ) {
			// Tiles 1 and 6 get local names, and any other tile falls through to the parent's
			// tileName.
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
