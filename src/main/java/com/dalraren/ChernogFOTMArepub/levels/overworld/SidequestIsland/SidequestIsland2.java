/*
 * Builds a fixed island level whose two events are gated on a stone. build() paints a base tile
 * everywhere, then hand-placed cells and TileConstructs groups, and sets the up entrance cell.
 * createItems() drops a SmoothStone at cell 223. press() fires two one-shot events only while the
 * hero carries that stone: a message with a camera shake on row 10, and a Dungeon.observe() call
 * on row 12. The entered1, entered2, sheSpawned and shown1 flags are written to and read from the
 * save bundle, so each event stays done after a reload.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.shiny.SmoothStone;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;

public class SidequestIsland2 extends Level {
		
	private int fireplace;
	private int note;
	
	private boolean shown1;
	
	private static final String SATEXT = "Oooga booga";
		{
			color1 = 0x4b6636;
			color2 = 0xf2f2f2;
		}

		public SidequestIsland2() {
			
			// All three flags start false for a fresh level, and restoreFromBundle replaces them
			// when a saved level is loaded.
			viewDistance = 10;
			
			entered1 = false;
			entered2 = false;
			sheSpawned = false;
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
		
		/**
		 * Each flag has its own key here, and storeInBundle and restoreFromBundle must use the
		 * same one for it.
		 */
		private static final String ENTERED1	= "entered";
		private static final String ENTERED2	= "entered2";
		private static final String SHE = "sheSpawned";
		private static final String SHOWN1 = "shown1";
		
		private boolean entered1;
		private boolean entered2;

		private boolean sheSpawned;
		
		@Override
		public void storeInBundle( Bundle bundle ) {
			super.storeInBundle( bundle );
			
			bundle.put( ENTERED1, entered1 );
			bundle.put( ENTERED2, entered2 );
			bundle.put(SHOWN1, shown1);
			bundle.put(SHE, sheSpawned);
		}
		
		@Override
		public void restoreFromBundle( Bundle bundle ) {
			super.restoreFromBundle( bundle );
			
			entered1 = bundle.getBoolean( ENTERED1 );
			entered2 = bundle.getBoolean( ENTERED2 );
			shown1 = bundle.getBoolean(SHOWN1);
			sheSpawned = bundle.getBoolean(SHE);
		}
		
		@Override
		protected boolean build() {
			// The whole map is filled with the base tile first, so the fills below only overwrite
			// the cells they name.
			Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);
			
			Painter.fill(this, 21, 6, 1, 1, 451);
			TileConstructs.paintMountain(this);
			
			// These calls paint a three-by-five block one cell at a time, over columns 22 to 24
			// and rows 3 to 7, with each cell getting its own tile value.
			Painter.fill(this, 22, 3, 1, 1, 451);
			Painter.fill(this, 23, 3, 1, 1, 453);
			Painter.fill(this, 24, 3, 1, 1, 455);
			Painter.fill(this, 22, 4, 1, 1, 482);
			Painter.fill(this, 23, 4, 1, 1, 71);
			Painter.fill(this, 24, 4, 1, 1, 488);
			Painter.fill(this, 22, 5, 1, 1, 197);
			Painter.fill(this, 23, 5, 1, 1, 169);
			Painter.fill(this, 24, 5, 1, 1, 200);
			Painter.fill(this, 22, 6, 1, 1, 213);
			Painter.fill(this, 23, 6, 1, 1, 214);
			Painter.fill(this, 24, 6, 1, 1, 216);
			Painter.fill(this, 22, 7, 1, 1, 229);
			Painter.fill(this, 23, 7, 1, 1, 230);
			Painter.fill(this, 24, 7, 1, 1, 232);
			
			
			// Three overlapping rectangles use the same tile: 3x2 at (22,19), 2x2 at (23,21) and
			// one cell at (24,23). Together they form a strip that narrows from row 19 down to row
			// 23.
			Painter.fill(this, 22, 19, 3, 2, 21);
			Painter.fill(this, 23, 21, 2, 2, 21);
			Painter.fill(this, 24, 23, 1, 1, 21);
			
			Painter.fill(this, 25, 18, 1, 1, 570);
			TileConstructs.paintHardyRam(this);
			
			Painter.fill(this, 31, 7, 1, 1, 61);
			Painter.fill(this, 17, 9, 1, 1, 61);
			Painter.fill(this, 17, 20, 1, 1, 61);
			Painter.fill(this, 35, 23, 1, 1, 61);
			Painter.fill(this, 45, 14, 1, 1, 61);
			TileConstructs.paintRockspire(this);
			
			// These are three one-column strips, each seven rows tall from row 12 to row 18, side
			// by side in columns 22 to 24.
			Painter.fill(this, 22, 12, 1, 7, 318);
			Painter.fill(this, 23, 12, 1, 7, 319);
			Painter.fill(this, 24, 12, 1, 7, 334);
			
			// up is the entrance cell index, and it is written after every fill above, so none of
			// them replaces its tile.
			up = 1076;
			map[up] = 619;
			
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
			RamKraufSeeline.spawn(this);

		}
		
		@Override
		public Actor respawner() {
			return null;
		}
		
		@Override
		protected void createItems() {
			// The stone sits at cell 223, and press() gates both events on the hero carrying a
			// SmoothStone.
			drop(new SmoothStone(), 223);
		}
		
		@Override
		public void press( int cell, Char ch ){
			super.press(cell, ch);
			
			Dungeon.hero.belongings.getItem(SmoothStone.class);
			
			// The flag is checked first and set before the message and the shake, so this event
			// fires once. Crossing row 10 without the stone leaves entered1 false, so the event
			// can still fire on a later press that has the stone.
			if (!entered1 && Trigger(cell) && Dungeon.hero.belongings.getItem(SmoothStone.class) != null){
				entered1 = true;
				
				GLog.n("CAWWWW!");
				
				Camera.main.shake( 5, 1f );
			}
			
			// Row 12 is the top row of the three strips painted in build(). Pressing it with the
			// stone sets entered2 and calls Dungeon.observe() this one time.
			if (!entered2 && Trigger2(cell) && Dungeon.hero.belongings.getItem(SmoothStone.class) != null){
				entered2 = true;
				
				 Dungeon.observe();
				
				
			}
			
			// shown1 is saved with the level, so the banner shows once for this level even across
			// reloads.
			if (!shown1) {
				GameScene.locationBanner();
				shown1 = true;
			}

		}
		
		// Any cell in row 10
		private boolean Trigger(int cell){

		    // Cells are stored row by row. For example, cell 10 * WIDTH + 7 gives cx 7 and cy 10,
		    // so Trigger returns true.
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
			// Only tiles 1 and 6 are named locally, and all other tiles use the parent's names.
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
