/*
 * Builds a fixed entrance level with walled-room painting, a south door, cliff stairs, and up and
 * south cells, with no mobs or items created at build time. Each press first runs the superclass
 * handling, then checks whether the hero holds an AncientIdol. If so, and before the arena flag is
 * set, it spawns pirates on three cells and logs a line for each. The door cell and flags are
 * saved and restored, and a first SkeletonKey drop changes the door tile.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundle;

/**
 * Entrance level with 50-cell rows, index y*50 + x. Three pirates appear once the hero holds an
 * AncientIdol.
 */
public class DungeonLevel4Entrance1 extends Level {
	
	/**
	 * The store and restore methods must use the same key strings.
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
		// The seed density is 0.60 for CHASM-feeling levels and 0.45 otherwise.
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

		
		// The full-map fill of tile 2 is drawn first, under everything else.
		Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2); 
		Painter.fill (this, 2, 7, 7, 1, 660);
		Painter.fill (this, 0, 9, 1, 10, 674);
		Painter.fill (this, 0, 19, 1, 1, 706);
		Painter.fill (this, 1, 19, 9, 1, 721);		
		Painter.fill (this, 10, 19, 1, 1, 722);
		Painter.fill (this, 10, 9, 1, 10, 682);
		Painter.fill (this, 1, 12, 9, 7, 5);
		TileConstructs.paintInteriorWall( this );
		Painter.fill (this, 1, 8, 1, 1, 675);
		Painter.fill (this, 9, 8, 1, 1, 680);
		TileConstructs.paintInteriorWallSW( this );
		TileConstructs.paintInteriorWallSE( this );
		Painter.fill (this, 4, 10, 1, 1, 121);
		Painter.fill( this, 4, 19, 1, 1, 829 );
		TileConstructs.paintSDoors( this );
		TileConstructs.paintCliffStairs( this );
		
		// Each field is set before its map write, so map[555] gets 765 and map[905] gets 814.
		up = 555;
		map[up] = 765;
		south = 905;
		map[south] = 814;
		
		return true;
		
	}

	@Override
	protected void decorate() {
		
	}
	
	@Override
	public int nMobs() { return 1; }
	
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
	public int randomRespawnCell() {
		// Gives -1 rather than a cell to any respawn query.
		return -1;
	}
	@Override
	public void press(int cell, Char ch) {
		// Base handling of the pressed cell runs before the ambush checks.
		super.press(cell, ch);
		// Neither cell nor ch is examined, so a press anywhere, by any character, runs these
		// checks against the hero's belongings. On the first such press while the idol is held,
		// all three blocks run in the same call, because the flag changes only in the third. This
		// spawns pirates at 655, 656 and 657.
		if (Dungeon.hero.belongings.getItem( AncientIdol.class ) != null && !enteredArena) {
		for (int i=0; i < 1; i++) {
			 Pirate.spawnAt(655);
		
			 GLog.i( "Avast!." );
		 }
	}
		
	if (Dungeon.hero.belongings.getItem( AncientIdol.class ) != null && !enteredArena) {
		for (int i=0; i < 1; i++) {
			 Pirate.spawnAt(656);
		
			 GLog.i( "Ye!." );
		 }
	}
	
	
	if (Dungeon.hero.belongings.getItem( AncientIdol.class ) != null && !enteredArena) {
		for (int i=0; i < 1; i++) {
			 Pirate.spawnAt(657);
		
			 GLog.i( "Dog!." );

				// This flag makes the ambush of all three one-shot. It is saved under ENTERED, so
				// reloading does not spawn it again.
				enteredArena = true;
							
		 }
	}
	
	}

	
	private boolean outsideEntranceRoom( int cell ){
		// True only for columns 0 to 4, i.e. cell modulo WIDTH below 5.
		return cell % WIDTH < 5;
	}
	
	public Heap drop( Item item, int cell ) {
		// keyDropped is set before the effects, so only the first SkeletonKey ever triggers them.
		if (!keyDropped && item instanceof SkeletonKey ) {
			
			keyDropped = true;
		
			// Particles play at arenaDoor, the tile there becomes 17, and the map and visibility
			// refresh so the change shows at once.
			CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
			set(arenaDoor, 17);
			GameScene.updateMap( arenaDoor );
			Dungeon.observe();
		}
		
		// Any item, key or not, is handed to the superclass drop.
		return super.drop( item, cell );
	}

	@Override
	public String tileName (int tile) {
		// Custom names exist only for codes 34 and 111. Everything else uses the superclass name.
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
	
}
