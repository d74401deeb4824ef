/*
 * Builds an open level of tile 17 holding a walled pod with two struts, one tile-8 cell and a
 * small crate room. decorate then turns some of the tile-6 walls into 17 at random. createMobs
 * spawns a Transmitter and then a Hermit. The first press by any char shows the location banner,
 * and a saved flag stops it from showing again. Tile name and description overrides add text for
 * tiles 2, 6 and 7.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Hermit;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Transmitter;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class A01BaseLevel  extends Level {


	private static final String SHOWN1 = "shown1";
	/**
	 * True once the banner has shown; it is saved, so a reloaded level keeps it off.
	 */
	private boolean shown1;

	{
		color1 = 0x4b6636;
		color2 = 0xf2f2f2;
		viewDistance = 8;
	}

	@Override
	public String tilesTex() {
		return "tilesbase.png";
	}

	@Override
	public String waterTex() {
		return "water2.png";
	}

	@Override
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM  ? 0.60f : 0.45f, 6 );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {

		super.storeInBundle( bundle );

		bundle.put( SHOWN1, shown1 );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {

		super.restoreFromBundle( bundle );

		shown1 = bundle.getBoolean(SHOWN1);
	}

	@Override
	protected boolean build() {

		// Each structure paints a wall block of 6 and then a tile-17 block one cell inside it, so
		// a one-cell wall ring remains. For example, the pod walls cover x 21..38, y 5..33, and
		// the interior covers x 22..37, y 6..32.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 17);
		// Pod interior
		Painter.fill(this, 21, 5, 18, 29, 6);
		Painter.fill(this, 22, 6, 16, 27, 17);
		// Opens x 28..30 in the pod's bottom wall row, y 33.
		Painter.fill(this, 28, 33, 3, 1, 17);
		// West strut
		Painter.fill(this, 21, 23, 7, 10, 6);
		Painter.fill(this, 22, 24, 5, 9, 17);
		// East strut
		Painter.fill(this, 31, 23, 7, 10, 6);
		Painter.fill(this, 32, 24, 6, 9, 17);
		// Strut connectors
		Painter.fill(this, 27, 27, 5 , 2, 17);
		// Dirt pile
		Painter.fill(this, 29, 17, 1, 1, 8);
		// Crate room
		Painter.fill(this, 40, 11, 5, 5, 6);
		Painter.fill(this, 41, 12, 3, 4, 17);

		// Cell 1566 and the east exit cell both get tile 2, written after all fills so they are
		// not covered.
		map[1566] = 2;
		east = 1989;
		map[east] = 2;

		return true;
	}

	@Override
	protected void decorate() {

		// Indices from 39 up to 46 * WIDTH - 1 cover rows 0 to 45, skipping the first 39 cells of
		// row 0. Each tile-6 cell there becomes 17 when Random.Int(65) returns 25 or less.
		for (int i=39; i < 46 * WIDTH; i++) {
			if(map[i] == 6) {
				if(Random.Int(65) <= 25) {
					map[i] = 17;
				}
			}
		}
	}

	@Override
	public int nMobs() {
		return
				1; }

	@Override
	protected void createMobs() {
		// Transmitter
		Transmitter.spawn(this);
		Hermit.spawn(this);
	}

	@Override
	public Actor respawner() {
		return null;
	}

	@Override
	protected void createItems() {
	}

	@Override
	public void press( int cell, Char ch )
	{
		// super.press runs first, so the base cell handling happens before the banner check.
		super.press(cell, ch);

		// Any char's press triggers it, not only the hero's.
		if (!shown1) {
			GameScene.locationBanner();
			shown1 = true;
		}
	}

	private boolean SATrigger1(int cell) {
		// The column and row come from the index; this is true for columns 23..37 on row 22 only.
		int cx = cell % WIDTH, cy = cell / WIDTH;
		return cx > 22 && cx < 38 && cy == 22;
	}

	@Override
	public Heap drop( Item item, int cell )
	{
		return super.drop( item, cell );
	}

	@Override
	public String tileName( int tile ) {
		// Unlisted tiles fall back to the base names.
		switch (tile) {
			case 2:
				return "Drop pod floor.";
			case 7:
				return "Ancient Locked Door";
			default:
				return super.tileName(tile);
		}
	}

	@Override
	public String tileDesc(int tile) {
		switch (tile) {
			case 2:
				return "The floor of your EAIS.";
			case 6:
				return "These walls look like they're in considerably better shape than their neighbours";
			case 7:
				return "You know, deep down, that the key for this door will not be found nearby. You also suspect that this door will be more trouble than it is worth. ";
			default:
				return super.tileDesc(tile);
		}
	}

}
