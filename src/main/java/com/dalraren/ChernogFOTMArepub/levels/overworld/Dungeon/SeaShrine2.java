/*
 * Builds a fixed shrine level. `build` paints a hand-placed map, `decorate` randomly turns some
 * 247 tiles into 5, and `createMobs` puts six `Bestiary` mobs on fixed cells with no respawning.
 * Stepping on the 2x2 block at columns 22–23, rows 24–25 shows a story window once. Dropping a
 * `KoboldSpear` on a 247 cell turns that cell into 5, raises `count` and lets `check` print a
 * message. On the sixth offering `check` drops a `GoldenOrb` at cell 1273 and sets `keyDropped`,
 * after which `drop` stops counting. The counter and flags are kept in the bundle.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class SeaShrine2 extends Level {
	
	/**
	 * Bundle keys. `storeInBundle` and `restoreFromBundle` must use the same strings, so changing
	 * one breaks the match with values already saved under the old key.
	 */
	private static final String DOOR        = "door";
	private static final String ENTERED        = "entered";
	private static final String SHOWN        = "shown";
	private static final String DROPPED        = "droppped";
	private static final String COUNT        = "count";
	
	/**
	 * Story text that `press` shows the first time the player steps on the trigger block.
	 */
	private static final String TEXT = 
"A voice speaks in your mind: \n\n" +
"Offer their weapons to the sunken tiles.";
	
	private int arenaDoor;
	private int bottle;
	/**
	 * Number of spear offerings accepted so far; `check` reacts to the values 1 to 6.
	 */
	private int count;
	
	private boolean enteredArena;
	private boolean shown;
	/**
	 * Set by `check` when `count` reaches 6. From then on `drop` skips the offering branch, so
	 * `count` never goes past 6.
	 */
	private boolean keyDropped;

	
	
	public SeaShrine2() {
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		viewDistance = 6;
		count = 0;
		enteredArena = false;
		shown = false;
		keyDropped = false;
	}
	
	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}

	@Override
	public String waterTex() {
		return "water2.png";
	}

	/**
	 * Water mask from `Patch.generate`: 0.60 when the feeling is `CHASM`, otherwise 0.45.
	 */
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		// The base state is saved first, then the extra fields under their keys.
		super.storeInBundle( bundle );
		bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
		bundle.put(SHOWN, shown);
		bundle.put(DROPPED, keyDropped);
		bundle.put(COUNT, count);
	}
	
	@Override
	public void restoreFromBundle(Bundle bundle) {
		// Restores the same fields `storeInBundle` wrote, read back under the same keys.
		super.restoreFromBundle( bundle );
		arenaDoor = bundle.getInt(DOOR);
		enteredArena = bundle.getBoolean(ENTERED);
		shown = bundle.getBoolean(SHOWN);
		keyDropped = bundle.getBoolean(DROPPED);
		count = bundle.getInt(COUNT);
	}

	@Override
	protected boolean build() {
		
		// Fills run in order and each later fill overwrites earlier cells. For example, the 4x4
		// block of 247 at (21,23) is then covered in the middle by a 2x2 of 248 at (22,24), which
		// leaves a ring of 12 cells of 247.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);
		Painter.fill(this, 18, 9, 9, 1, 660);
		Painter.fill(this, 17, 10, 1, 10, 674);
		Painter.fill(this, 12, 26, 1, 2, 674);
		Painter.fill(this, 12, 28, 1, 1, 706);
		Painter.fill(this, 13, 28, 19, 1, 721);
		Painter.fill(this, 32, 28, 1, 1, 722);
		Painter.fill(this, 32, 26, 1, 2, 682);
		Painter.fill(this, 27, 10, 1, 9, 682);
		Painter.fill(this, 18, 14, 9, 10, 5);
		Painter.fill(this, 19, 15, 7, 7, 247);
		Painter.fill(this, 13, 22, 19, 6, 5);
		TileConstructs.paintInteriorWall(this);
		Painter.fill(this, 17, 20, 1, 1, 675);
		Painter.fill(this, 16, 21, 1, 1, 675);
		Painter.fill(this, 15, 22, 1, 1, 675);
		TileConstructs.paintInteriorWallSE(this);
		Painter.fill(this, 27, 19, 1, 1, 680);
		Painter.fill(this, 28, 20, 1, 1, 680);
		Painter.fill(this, 29, 21, 1, 1, 680);
		TileConstructs.paintInteriorWallSW(this);
		Painter.fill(this, 13, 22, 1, 1, 478);
		Painter.fill(this, 30, 22, 1, 1, 478);
		TileConstructs.paintDungeonPillar(this);
		Painter.fill(this, 21, 28, 1, 1, 829);
		TileConstructs.paintSDoors(this);
		Painter.fill(this, 21, 23, 4, 4, 247);
		Painter.fill(this, 22, 24, 2, 2, 248);
		// The exit cell is set after all fills so that its tile, 814, is not painted over.
		this.south = 1372;
		this.map[south] = 814;
		
		return true;
	}
	
	@Override
	protected void decorate() {
		// Scans cells 50 to 2299. Each 247 cell becomes 5 when `Random.Int(6)` returns 4 or less,
		// which shrinks the set of cells where `drop` accepts offerings.
		for (int i = 50 ; i < 2300; i++)
		{	
			if (map[i] == 247 && Random.Int(6) <= 4){
				map[i] = 5;
			}
		}
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	@Override
	protected void createMobs() {
				
		// Six fixed positions. Each loop body runs once, and each do-while exits after one pass
		// because `pos` is never set to -1. `occupyCell` registers each mob's cell after it is
		// added.
		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1319;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}

		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1069;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}

		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1322;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}

		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1168;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}

		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1366;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}

		for (int i = 0; i < 1; i++) {
			Mob mob = Bestiary.mob(Dungeon.depth);
			do {
				mob.pos = 1320;
			} while (mob.pos == -1);
			mobs.add(mob);
			Actor.occupyCell(mob);
		}
	}
	
	/**
	 * Returns null, so no respawning actor is supplied.
	 */
	@Override
	public Actor respawner() {
        return null;
    }
	
	@Override
	protected void createItems() {
	}
	
	@Override
	public int randomRespawnCell() {
		return -1;
	}
	
	public void press( int cell, Char ch ) {
		
		// The base press runs first, then the sign check. `shown` is saved, so the window appears
		// only once even after a reload.
		super.press( cell, ch );
		
		// The sign!
		if (Trigger(cell) && !shown ){
			GameScene.show(new WndStory(TEXT));
			shown = true;
		}
	
	}
	/**
	 * Splits the cell into column and row using `WIDTH`. Returns true for the 2x2 block at columns
	 * 22–23, rows 24–25, which `build` paints with 248.
	 */
	private boolean Trigger(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cy <= 25 && cy >= 24 && cx <= 23 && cx >= 22;
	}
	private boolean Trigger2(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 13 && cy == 27;
	}
		public Heap drop( Item item, int cell ) {
		
		if (keyDropped){
			return super.drop(item, cell);
		}
		else if (item instanceof KoboldSpear && Dungeon.level.map[cell] == 247) {
			GLog.i("OOOGA");
			
			CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
			
			set(cell, 5);
			// The cell was just set to 5, so it no longer matches 247 and cannot count twice. Both
			// the cell and `arenaDoor` are redrawn before the count changes.
			GameScene.updateMap(cell);
			GameScene.updateMap(arenaDoor);
			Dungeon.observe();
			count++;
			check();
			// After the offering is counted, the spear is still dropped as a normal heap.
			return super.drop(item, cell);
			
		} else {
			return super.drop(item, cell);
		}
		
	}
	/**
	 * Prints one message per offering count. On the sixth spear `count` becomes 6: `keyDropped` is
	 * set, a `GoldenOrb` heap is made at 1273 and its sprite plays the drop animation, then the
	 * screen flashes white.
	 */
	public void check(){
		switch (count){
			case 1:
				GLog.n("BLOOD.");
			break;
			
			case 2:
				GLog.n("KILL.");
			break;
			
			case 3:
				GLog.n("FEED.");
			break;
			
			case 4:
				GLog.n("KILL!");
			break;
			
			case 5:
				GLog.n("BLOOOD!");
			break;
			
			case 6:
				GLog.n("BLOOOD! BLOOD! BLOOD!");
				keyDropped = true;
				// The orb is not a `KoboldSpear` and `keyDropped` is already true, so this nested
				// `drop` takes the plain `super.drop` path.
				Dungeon.level.drop( new GoldenOrb(), 1273 ).sprite.drop();
				GameScene.flash( 0xFFFFFF );
			break;
		
		}
		
	}
	
	@Override
	public String tileName( int tile ) {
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
			return "From the looks of things, a great many documents were burned here.";
		default:
			return super.tileDesc( tile );
		}
	}
	
}
