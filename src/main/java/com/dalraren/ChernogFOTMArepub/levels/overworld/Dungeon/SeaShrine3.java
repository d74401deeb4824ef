/*
 * Builds a fixed shrine level with no mobs. `build` paints a hand-placed room with scattered
 * 247/248 tile pairs around a centre block, and `createItems` leaves a `GoldenOrb` at cell 1022.
 * `press` shows a story window once on a 2x2 block. For eighteen single trigger cells it calls
 * `Dungeon.switchLevel` with the current level and a fixed target cell, then refreshes visibility
 * and flashes the screen. `drop` counts `KoboldSpear` offerings on 247 cells, and `check` prints a
 * message per count and drops a second `GoldenOrb` at cell 1273 on the sixth. The counter and
 * flags are kept in the bundle.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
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

public class SeaShrine3 extends Level {
	
	/**
	 * Bundle keys shared by `storeInBundle` and `restoreFromBundle`. Both must keep the same
	 * strings to read back earlier saves.
	 */
	private static final String DOOR        = "door";
	private static final String ENTERED        = "entered";
	private static final String SHOWN        = "shown";
	private static final String DROPPED        = "droppped";
	private static final String COUNT        = "count";
	
	/**
	 * Story text that `press` shows once, on the first step into the sign block.
	 */
	private static final String TEXT = 
"A voice speaks in your mind: \n\n" +
"Kill them on the sunken tiles.";
	
	private int arenaDoor;
	private int bottle;
	/**
	 * Number of accepted spear offerings; `check` acts on values 1 to 6.
	 */
	private int count;
	
	private boolean enteredArena;
	private boolean shown;
	/**
	 * Set on the sixth offering. After that, `drop` treats every item as a plain drop.
	 */
	private boolean keyDropped;

	
	
	public SeaShrine3() {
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
	 * Water mask: `Patch.generate` with 0.60 for a `CHASM` feeling, otherwise 0.45.
	 */
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}
	
	@Override
	public void storeInBundle(Bundle bundle) {
		// The base level state is stored before the extra fields.
		super.storeInBundle( bundle );
		bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
		bundle.put(SHOWN, shown);
		bundle.put(DROPPED, keyDropped);
		bundle.put(COUNT, count);
	}
	
	@Override
	public void restoreFromBundle(Bundle bundle) {
		// Reads back the fields under the same keys `storeInBundle` used.
		super.restoreFromBundle( bundle );
		arenaDoor = bundle.getInt(DOOR);
		enteredArena = bundle.getBoolean(ENTERED);
		shown = bundle.getBoolean(SHOWN);
		keyDropped = bundle.getBoolean(DROPPED);
		count = bundle.getInt(COUNT);
	}

	@Override
	protected boolean build() {
		
		// Later fills overwrite earlier ones, so the order matters. The interior fill of 0 at
		// (13,14) must come before the tile pairs painted inside it.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);
		Painter.fill(this, 13, 9, 19, 1, 660);
		Painter.fill(this, 12, 9, 1, 19, 674);
		Painter.fill(this, 12, 28, 1, 1, 706);
		Painter.fill(this, 13, 28, 19, 1, 721);
		Painter.fill(this, 32, 28, 1, 1, 722);
		Painter.fill(this, 32, 9, 1, 19, 682);
		Painter.fill(this, 13, 14, 19, 14, 0);
		TileConstructs.paintInteriorWall(this);
		// Single 247 cells, each paired with an adjacent 248. Most 248 cells here are the trigger
		// cells that `press` tests.
		Painter.fill(this, 14, 15, 1, 1, 247);
		Painter.fill(this, 15, 15, 1, 1, 248);
		Painter.fill(this, 21, 15, 1, 1, 247);
		Painter.fill(this, 22, 15, 1, 1, 248);
		Painter.fill(this, 26, 16, 1, 1, 247);
		Painter.fill(this, 26, 17, 1, 1, 248);
		Painter.fill(this, 29, 16, 1, 1, 247);
		Painter.fill(this, 30, 16, 1, 1, 248);
		Painter.fill(this, 16, 20, 1, 1, 247);
		Painter.fill(this, 16, 19, 1, 1, 248);
		Painter.fill(this, 15, 24, 1, 1, 247);
		Painter.fill(this, 15, 25, 1, 1, 248);
		Painter.fill(this, 19, 24, 1, 1, 247);
		Painter.fill(this, 18, 24, 1, 1, 248);
		Painter.fill(this, 26, 25, 1, 1, 247);
		Painter.fill(this, 26, 26, 1, 1, 248);
		Painter.fill(this, 27, 19, 1, 1, 247);
		Painter.fill(this, 27, 20, 1, 1, 248);
		Painter.fill(this, 30, 25, 1, 1, 247);
		Painter.fill(this, 30, 26, 1, 1, 248);
		Painter.fill(this, 21, 27, 3, 2, 5);
		Painter.fill(this, 22, 26, 1, 1, 248);
		Painter.fill(this, 19, 25, 1, 1, 248);
		Painter.fill(this, 15, 16, 1, 1, 248);
		Painter.fill(this, 14, 24, 1, 1, 248);
		Painter.fill(this, 21, 16, 1, 1, 248);
		Painter.fill(this, 19, 23, 1, 1, 248);
		Painter.fill(this, 29, 15, 1, 1, 248);
		Painter.fill(this, 25, 25, 1, 1, 248);
		Painter.fill(this, 28, 19, 1, 1, 248);
		Painter.fill(this, 26, 19, 1, 1, 248);
		Painter.fill(this, 25, 16, 1, 1, 248);
		Painter.fill(this, 14, 14, 1, 1, 248);
		Painter.fill(this, 27, 16, 1, 1, 248);
		// A 5x5 block of 244, then a 3x3 of 247 inside it, then a 248 centre. That leaves 8 cells
		// of 247 around (22,20).
		Painter.fill(this, 20, 18, 5, 5, 244);
		Painter.fill(this, 21, 19, 3, 3, 247);
		Painter.fill(this, 22, 20, 1, 1, 248);
		Painter.fill(this, 21, 28, 1, 1, 829);
		TileConstructs.paintSDoors(this);
		// The exit is set last so that its tile, 814, survives all the fills.
		this.south = 1372;
		this.map[south] = 814;
		
		return true;
	}
	
	/**
	 * Empty, so all 247 cells from `build` stay available for offerings.
	 */
	@Override
	protected void decorate() {
	}
	
	@Override
	public int nMobs() {
		return 1;
	}
	
	/**
	 * Places no mobs, even though `nMobs` returns 1.
	 */
	@Override
	protected void createMobs() {
				
	}
	
	@Override
	public Actor respawner() {
        return null;
    }
	
	@Override
	protected void createItems() {
		// The first orb sits at cell 1022 from the start. `check` adds a second one at 1273.
		drop(new GoldenOrb(), 1022);
	}
	
	@Override
	public int randomRespawnCell() {
		return -1;
	}
	
	public void press( int cell, Char ch ) {
		
		// The base press runs first, then the sign and the trigger cells are tested.
		super.press( cell, ch );
		
		// The sign!
		if (Trigger(cell) && !shown ){
			GameScene.show(new WndStory(TEXT));
			shown = true;
		}
	
		//Pressure triggers
		if (Trigger2(cell)){
			Dungeon.switchLevel( Dungeon.level, 1219 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger3(cell)){
			Dungeon.switchLevel( Dungeon.level, 1215 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger4(cell)){
			Dungeon.switchLevel( Dungeon.level, 1016 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger5(cell)){
			Dungeon.switchLevel( Dungeon.level, 764 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger6(cell)){
			Dungeon.switchLevel( Dungeon.level, 771 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger7(cell)){
			Dungeon.switchLevel( Dungeon.level, 826 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger8(cell)){
			Dungeon.switchLevel( Dungeon.level, 829 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger9(cell)){
			Dungeon.switchLevel( Dungeon.level, 977 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger10(cell)){
			Dungeon.switchLevel( Dungeon.level, 1276 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger11(cell)){
			Dungeon.switchLevel( Dungeon.level, 1280 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger12(cell)){
			Dungeon.switchLevel( Dungeon.level, 1072 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger13(cell)){
			Dungeon.switchLevel( Dungeon.level, 1322 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger14(cell)){
			Dungeon.switchLevel( Dungeon.level, 815 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger15(cell)){
			Dungeon.switchLevel( Dungeon.level, 821 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger16(cell)){
			Dungeon.switchLevel( Dungeon.level, 779 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger17(cell)){
			Dungeon.switchLevel( Dungeon.level, 1275 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger18(cell)){
			Dungeon.switchLevel( Dungeon.level, 976 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}
		if (Trigger19(cell)){
			Dungeon.switchLevel( Dungeon.level, 827 );
			Dungeon.observe();
			GameScene.flash( 0xFFFFFF );
		}

	}
	/**
	 * Column and row come from `cell` and `WIDTH`. Returns true for the 2x2 block at columns
	 * 22–23, rows 24–25.
	 */
	private boolean Trigger(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cy <= 25 && cy >= 24 && cx <= 23 && cx >= 22;
	}
	/**
	 * `Trigger2` to `Trigger19` each match one column/row pair. All of them except `Trigger13`
	 * test a cell that `build` paints with 248. `Trigger13`'s cell (22,19) lies in the 3x3 block
	 * of 247.
	 */
	private boolean Trigger2(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 22 && cy == 26;
	}
	private boolean Trigger3(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 18 && cy == 24;
	}
	private boolean Trigger4(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 15 && cy == 25;
	}
	private boolean Trigger5(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 16 && cy == 19;
	}
	private boolean Trigger6(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 15 && cy == 15;
	}
	private boolean Trigger7(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 22 && cy == 15;
	}
	private boolean Trigger8(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 26 && cy == 17;
	}
	private boolean Trigger9(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 30 && cy == 16;
	}
	private boolean Trigger10(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 27 && cy == 20;
	}
	private boolean Trigger11(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 26 && cy == 26;
	}
	private boolean Trigger12(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 30 && cy == 26;
	}
	private boolean Trigger13(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 22 && cy == 19;
	}
	private boolean Trigger14(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 19 && cy == 25;
	}
	private boolean Trigger15(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 14 && cy == 24;
	}
	private boolean Trigger16(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 19 && cy == 23;
	}
	private boolean Trigger17(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 28 && cy == 19;
	}
	private boolean Trigger18(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 25 && cy == 16;
	}
	private boolean Trigger19(int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return cx == 14 && cy == 14;
	}
	
		/**
		 * Counts a `KoboldSpear` dropped on a 247 cell in the current level's map until
		 * `keyDropped` is set. Any other drop goes straight to the base.
		 */
		public Heap drop( Item item, int cell ) {
		
		if (keyDropped){
			return super.drop(item, cell);
		}
		else if (item instanceof KoboldSpear && Dungeon.level.map[cell] == 247) {
			GLog.i("OOOGA");
			
			// Starts particles at `arenaDoor`, sets `arenaDoor` to tile 17 and the offering cell
			// to 5, then redraws both. The cell no longer matches 247, so the same cell cannot be
			// counted twice.
			CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
			
			set(arenaDoor, 17);
			set(cell, 5);
			GameScene.updateMap(cell);
			GameScene.updateMap(arenaDoor);
			Dungeon.observe();
			count++;
			check();
			// The spear is still placed as a normal heap after it is counted.
			return super.drop(item, cell);
			
		} else {
			return super.drop(item, cell);
		}
		
	}
	/**
	 * One message per count. For example, the sixth spear raises `count` to 6, which sets
	 * `keyDropped`, drops a `GoldenOrb` at 1273 with its drop animation and flashes white.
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
				// A `GoldenOrb` is not a `KoboldSpear` and `keyDropped` is already true, so this
				// nested `drop` goes to `super.drop`.
				Dungeon.level.drop( new GoldenOrb(), 1273 ).sprite.drop();
				GameScene.flash( 0xFFFFFF );
			break;
		
		}
		
	}
	
	/**
	 * Names for tiles 34 and 111; all other tiles defer to the base.
	 */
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

	/**
	 * Description for tile 1; all other tiles defer to the base.
	 */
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
