/*
 * Describes a fixed overworld map that build paints from hard-coded rectangles and then marks with
 * four exit cells. The first press shows the location banner once. The shown1 flag that guards the
 * banner is saved and restored through the bundle. tileName and tileDesc supply text for a few
 * tile ids and leave the rest to Level.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class VillageIsland4 extends Level {

	

	/**
	 * Bundle keys shared by storeInBundle and restoreFromBundle, so each key must stay the same in
	 * both methods.
	 */
	private static final String ENTERED    = "entered";
	
	private static final String SHOWN1     = "shown1";

	private static final String SATEXT = "Oooga booga";
	

	private boolean enteredBar;
	/**
	 * Set on the first press and saved with the level, so the banner does not show again after a
	 * save and reload.
	 */
	private boolean shown1;


	public VillageIsland4() {
		color1 = 0x4b6636;
		color2 = 0xf2f2f2;
		viewDistance=10;
		enteredBar = false;
		
	}

	public String tilesTex() {
		return "tiles_placeholder.png";
	}

	public String waterTex() {
		return "water_deep.png";
	}

	protected boolean[] water() {
		return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
	}
	
	@Override
	public void storeInBundle( Bundle bundle ) {
		// super runs first so the base level state is written before this level's two flags.
		super.storeInBundle( bundle );
		bundle.put( ENTERED, enteredBar );
		bundle.put( SHOWN1, shown1 );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		enteredBar = bundle.getBoolean( ENTERED );
		shown1 = bundle.getBoolean( SHOWN1 );
	}

	@Override
	protected boolean build() {
		
		// Covers the whole WIDTH by HEIGHT grid with tile 111 first, so any cell the three later
		// rectangles miss keeps that value.
		Painter.fill(this, 0,  0, WIDTH, HEIGHT, 111);
		Painter.fill(this, 7, 0, 21, 44, 17);
		Painter.fill(this, 28, 0, 11, 16, 17);
		Painter.fill(this, 39, 0, 11, 26, 17);
		
		
		// Exit cells are row-major indices, decoded as row * WIDTH + column in Trigger; they are
		// written after the fills so no rectangle paints over them.
		west = 1051;
		map[west] = 813;
		
		east = 1098;
		map[east] = 815;
		
		north = 75;
		map[north] = 781;

		
		
		south = 2425;
		map[south] = 814;
		
		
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
		
	}

	public Actor respawner() {
		return null;
	}

	@Override
	protected void createItems() {
		
	}


	@Override
	public void press( int cell, Char ch ) {
		
		// Base press handling runs before the banner check, so the normal effect of the step is
		// never skipped.
		super.press(cell , ch);
		
		// The location banner is only shown on the first step
		if (!shown1) {
			
			GameScene.locationBanner();
			shown1 = true;
		
		}
		
	}
	
	
	
	/**
	 * Column is cell % WIDTH and row is cell / WIDTH; true only for the single cell at column 24,
	 * row 41.
	 */
	private boolean Trigger(int cell) {
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;

		return cx == 24 && cy == 41;
	}
	
	/**
	 * Uses the same decoding as Trigger but matches three cells: columns 23 to 25 of row 42.
	 */
	private boolean Trigger2(int cell) {
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;

		return cx >= 23 && cx <= 25 && cy == 42;
	}
	

	/**
	 * Only ids 1 and 6 are named here; every other id, including 2, takes its name from Level.
	 */
	public String tileName( int tile ) {
		switch (tile) {
			case 1:
				return "Fireplace";
			case 6:
				return "Metal barricade";
			default:
				return super.tileName( tile );
		}
	}
	
	public String tileDesc(int tile) {
		switch (tile) {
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
