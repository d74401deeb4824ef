/*
 * Runs a ring puzzle level. The first step onto the altar area shows a riddle and scatters four
 * rings. Each ring dropped onto its own marked tile counts toward a prize: press() starts the
 * puzzle, drop() matches each ring's class against the tile value under the target cell and
 * records it in offered, and check() reacts to the running count, dropping a GoldenOrb at four.
 * keyDropped closes the puzzle once the orb is out. The shown flag, door cell, keyDropped and the
 * offered set are saved and restored, so a reloaded game resumes mid-puzzle.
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
import com.dalraren.ChernogFOTMArepub.items.rings.DiamondRing;
import com.dalraren.ChernogFOTMArepub.items.rings.EmeraldRing;
import com.dalraren.ChernogFOTMArepub.items.rings.RubyRing;
import com.dalraren.ChernogFOTMArepub.items.rings.SapphireRing;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.utils.Bundle;

import java.util.HashSet;

public class SeaShrine4 extends Level {
	
	/**
	 * Shown once, on the first press inside Trigger's area, together with the four ring drops.
	 */
	private final static String TEXT =
			"A voice speaks in your mind: \n\n" +
					"Place the rings in the correct order and win a PRIZE!.\n\n" +
					"Red is East \n" +
					"Green is South \n" +
					"North is clear \n" +
					"Blue is west\n" +
					"OR IS IT?";

	private static final String ENTERED   = "entered";
	private static final String SHOWN     = "shown";
	/**
	 * The bundle key is this exact string, so changing it means existing saves no longer restore
	 * keyDropped.
	 */
	private static final String DROPPED  = "droppped";
	private static final String DOOR = "door";
	private static final String OFFERED = "offered";

	private int arenaDoor;
	/**
	 * Number of distinct rings placed on their matching tiles; it is not saved itself but rebuilt
	 * from offered on restore.
	 */
	private int count;
	/** The rings that have counted, so that each counts once. */
	private final HashSet<Class<?>> offered = new HashSet<>();
	private int bottle;
	private boolean enteredArena = false;
	private boolean shown = false;
	private boolean keyDropped = false;
	
	{
		color1 = 0x534f3e;
		color2 = 0xb9d661;
		viewDistance= 6;
	}
	@Override
	public String tilesTex() {
		return "master_tileset1.png";
	}
	
	@Override
	public String waterTex() {
		return "water2.png";
	}
	
	@Override
	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ?  0.60f : 0.45f, 6 );
	}
	{
		count  = 0;

	}
	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );		
		bundle.put( DOOR, arenaDoor );
		bundle.put( ENTERED, enteredArena );
		bundle.put( SHOWN, shown );
		bundle.put( DROPPED, keyDropped );
		// The set is saved as its toString text, a bracketed list of "class <full name>" entries,
		// because only the class names are needed to rebuild it.
		bundle.put( OFFERED, offered.toString() );

	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );	
		arenaDoor = bundle.getInt( DOOR );	
		enteredArena = bundle.getBoolean( ENTERED );
		shown = bundle.getBoolean( SHOWN );
		keyDropped = bundle.getBoolean( DROPPED);
		// Rebuilds the set by testing whether each of the four ring class names appears in the
		// saved text; for example, text naming RubyRing and SapphireRing restores both, and count
		// becomes 2.
		for (Class<?> ring : new Class<?>[]{ RubyRing.class, EmeraldRing.class, DiamondRing.class, SapphireRing.class }) {
			if (bundle.getString( OFFERED ).contains( ring.getName() )) {
				offered.add( ring );
			}
		}
		// Deriving count from the set size keeps the two in agreement after loading.
		count = offered.size();

	}
	
	@Override
	protected boolean build() {

		// Later fills overwrite earlier ones, so the base fill must come first and the order of
		// the overlays decides the final tiles.
		Painter.fill( this, 0, 0,WIDTH, HEIGHT, 2 );
		Painter.fill( this, 18, 9, 9, 1, 660 );
		Painter.fill( this, 17, 10, 1, 10, 674 );

		Painter.fill( this, 12, 26, 1, 2, 674 );
		Painter.fill( this, 12, 28, 1, 1,702+4 );
		Painter.fill( this, 13, 28, 19, 1,702+19 );
		Painter.fill( this, 32, 28, 1, 1,702+20 );
		Painter.fill( this, 32, 26, 1, 2, 682 );

		Painter.fill( this, 27, 10, 1, 9, 682 );
		Painter.fill( this, 18, 14, 9, 10, 5 );
		Painter.fill( this, 19, 15, 7, 7, 247);
		Painter.fill( this, 13, 22, 19, 6, 5 );
		TileConstructs.paintInteriorWall(this);
		Painter.fill( this, 17, 20, 1, 1, 675 );
		Painter.fill( this, 16, 21, 1, 1, 675 );
		Painter.fill( this, 15, 22, 1, 1, 675 );
		TileConstructs.paintInteriorWallSE(this);
		Painter.fill( this, 27, 19, 1, 1, 680 );
		Painter.fill( this, 28, 20, 1, 1, 680 );
		Painter.fill( this, 29, 21, 1, 1, 680 );
		TileConstructs.paintInteriorWallSW(this);
		Painter.fill( this, 13, 22, 1, 1, 478 );
		Painter.fill( this, 30, 22, 1, 1, 478 );
		TileConstructs.paintDungeonPillar(this);
		Painter.fill( this, 21, 28, 1, 1, 829 );
		TileConstructs.paintSDoors(this);
		Painter.fill( this, 20, 23, 5, 4, 247 );
		Painter.fill( this, 21, 24, 3, 2, 248 );
		// ring target tiles
		Painter.fill( this, 22, 15, 1, 1, 28 );
		// drop() pairs these values with ring classes: EmeraldRing needs 28 at (22,15), RubyRing
		// 30 at (19,18), SapphireRing 31 at (25,18) and DiamondRing 29 at (22,21).
		Painter.fill( this, 19, 18, 1, 1, 30 );
		Painter.fill( this, 25, 18, 1, 1, 31 );
		Painter.fill( this, 22, 21, 1, 1, 29 );

		// Cell index for column 22, row 27, given its own tile after all the fills.
		south = 22 + WIDTH * 27;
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
		return;
		
	}
	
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

	@Override
	public void press( int cell, Char ch ) {
		super.press( cell, ch );

		// shown limits the riddle and ring drop to one time per level, and it survives save and
		// load.
		if ((Trigger(cell))  && !shown) {
			GameScene.show( new WndStory( TEXT ) );
			this.drop(new RubyRing(),920);
			this.drop(new SapphireRing(),921);
			this.drop(new DiamondRing(),923);
			this.drop(new EmeraldRing(),924);
			shown = true;
		}

	}

	/**
	 * True for the six cells in columns 21–23 of rows 24–25; for example, cell 22 + WIDTH*24 gives
	 * cx 22 and cy 24, so it returns true.
	 */
	private boolean Trigger( int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return (cy <= 25 && cy >= 24 && cx <= 23 && cx >= 21);
	}

	private boolean Trigger2( int cell){
		int cx = cell % WIDTH;
		int cy = cell / WIDTH;
		return (cx == 13 && cy == 27);
	}

	@Override
	public Heap drop( Item item, int cell ) {
		// each ring dropped on its matching tile advances the puzzle
		if ((!keyDropped)){
			// Each branch tests ring type, then the tile under cell, then a first-time add to
			// offered. Because add comes last, a ring is recorded only when both earlier tests
			// pass, and a second ring of the same class fails the add and changes nothing. Rings
			// count in any order.
			if (( item instanceof RubyRing) && (Dungeon.level.map[cell]==30) && offered.add( item.getClass() )) {
				// Every successful match replays the same effect and tile change on arenaDoor,
				// then refreshes the map and view before counting.
				CellEmitter.get( arenaDoor ).start(Speck.factory( 8 ), 0.07f, 10);
				set(arenaDoor, 17);
				GameScene.updateMap(arenaDoor);
				Dungeon.observe();
				// count rises before check() so check sees the new total.
				count++;
				check();
			}
			if (( item instanceof EmeraldRing) &&(Dungeon.level.map[cell]==28) && offered.add( item.getClass() )) {
				CellEmitter.get( arenaDoor ).start(Speck.factory( 8 ), 0.07f, 10);
				set(arenaDoor, 17);
				GameScene.updateMap(arenaDoor);
				Dungeon.observe();
				count++;
				check();
			}
			if (( item instanceof DiamondRing) &&(Dungeon.level.map[cell]==29) && offered.add( item.getClass() )) {
				CellEmitter.get( arenaDoor ).start(Speck.factory( 8 ), 0.07f, 10);
				set(arenaDoor, 17);
				GameScene.updateMap(arenaDoor);
				Dungeon.observe();
				count++;
				check();
			}
			if (( item instanceof SapphireRing) &&(Dungeon.level.map[cell]==31) && offered.add( item.getClass() )) {
				CellEmitter.get( arenaDoor ).start(Speck.factory( 8 ), 0.07f, 10);
				set(arenaDoor, 17);
				GameScene.updateMap(arenaDoor);
				Dungeon.observe();
				count++;
				check();
			}
		}
		// Runs whether or not a ring matched, so the item always lands as a normal heap.
		return super.drop( item, cell );
	}

	/**
	 * Maps the running count to a message; 0 or anything above 4 falls to default and does
	 * nothing.
	 */
	public void check(){
		switch (count){
			case 1:
			GLog.n( "Oh My!");
			break;
			case 2:
				GLog.n( "Goodness!" );
				break;
			case 3:
				GLog.n( "You're doing it!" );
				break;
			case 4:
				GLog.n( "A prize for the worthy hero!" );
				// Setting keyDropped makes drop() skip every ring test from now on, so the orb
				// drop and any later drops pass straight to the base level.
				keyDropped = true;
				// The orb lands at a fixed cell, and its heap sprite plays the drop animation.
				Dungeon.level.drop( new GoldenOrb(), 1272  ).sprite.drop();
				GameScene.flash(0xFFFFFF);
				break;
			default:
				break;
		}
	}
	/**
	 * Gives names for two tile values and defers every other value to Level.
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
	
	@Override
	public String tileDesc( int tile ) {
		switch (tile) {
			case 1:
				return "From the looks of things, a great many documents were burned here.";
			default:
				return super.tileDesc( tile );
		}
	}
	
}
