/*
 * Builds a fixed overworld island map by hand. build() lays every tile from hard-coded
 * coordinates, decorate() then randomizes floor variants, and createMobs() spawns a villager plus
 * four bestiary mobs at fixed cells. The level's flags are saved and restored through the bundle.
 * press() uses one of them so the location banner appears once. Names and descriptions for a few
 * tile ids are overridden, and all other ids fall back to Level.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.Amulet;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class SidequestIsland4 extends Level {

    {
        // The initializer sets the display colors and a sight radius of 10 and clears the flags;
        // restoreFromBundle overwrites those flags when a save is loaded.
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;
        viewDistance = 10;
        entered1 = false;
        entered2 = false;
        sheSpawned = false;
    }

    private static final String ENTERED1 = "entered";
    private static final String ENTERED2 = "entered";
    private static final String SATEXT = "Oooga booga";
    private static final String SHOWN1 = "shown1";

    private int fireplace;
    private int note;

    /**
     * shown1 records whether the location banner has been shown; because it is saved, a reloaded
     * game does not show the banner again.
     */
    private boolean shown1;
    private boolean entered1;
    private boolean entered2;
    private boolean sheSpawned;
    private static final String SHE = "sheSpawned";

    @Override
    public String tilesTex() {
        return "master_tileset1.png";
    }

    @Override
    public String waterTex() {
        return "water_deep.png";
    }

    protected boolean[] water() {
        // A chasm-feeling level passes 0.60f to Patch.generate and every other feeling passes
        // 0.45f, both with 6 as the second argument.
        return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    /**
     * Each flag is found again only by its string key, so the keys written here must match the
     * ones restoreFromBundle reads.
     */
    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle( bundle );
        bundle.put( ENTERED1, entered1 );
        bundle.put( ENTERED2, entered2 );
        bundle.put ( SHOWN1, shown1 );
        bundle.put ( SHE, sheSpawned );
    }

    /**
     * Super restores the shared level state first, then the four flags are read back under the
     * keys storeInBundle used.
     */
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        entered1 = bundle.getBoolean ( ENTERED1 );
        entered2 = bundle.getBoolean ( ENTERED2 );
        shown1 = bundle.getBoolean ( SHOWN1 );
        sheSpawned = bundle.getBoolean ( SHE );
    }

    @Override
    protected boolean build() {

        // The whole WIDTH x HEIGHT grid starts as tile 111, so any cell not painted later keeps
        // it; every later fill overwrites what earlier steps left, so the order of calls decides
        // the final map.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111);

        //mountains exterior
        Painter.fill( this, 19, 9, 1, 1, 451 );
        Painter.fill( this, 6, 11, 1, 1, 451 );
        TileConstructs.paintMountain( this );
        Painter.fill( this, 13, 3, 1, 1, 451 );
        TileConstructs.paintMountain( this );

        //impassable tiles exterior, phase 1
        Painter.fill( this, 17, 9, 5, 12, 111 ); //top right
        Painter.fill( this, 8, 11, 5, 12, 111 ); //top left

        //Impassable tiles exterior, top right
        Painter.fill( this, 23, 13, 1, 1, 519 ); //topmost1
        Painter.fill( this, 22, 14, 1, 1, 519 ); //topmost2
        Painter.fill( this, 21, 15, 1, 1, 519 ); //topmost3
        Painter.fill( this, 20, 16, 1, 1, 519 ); //topmost4
        Painter.fill( this, 19, 17, 1, 1, 519 ); //topmost5
        Painter.fill( this, 18, 18, 1, 1, 519 ); //topmost6
        Painter.fill( this, 17, 19, 1, 1, 519 ); //topmost7
        TileConstructs.paintSECliffs( this );
        // This runs after paintSECliffs and replaces the 519 set at (23,13) above, so that corner
        // ends as 534.
        Painter.fill( this, 23, 13, 1, 1, 534 ); //bottom cliff, topmost edge

        //Impassable tiles exterior, top left
        Painter.fill( this, 6, 15, 1, 1, 515 ); //topmost1
        Painter.fill( this, 7, 16, 1, 1, 515 ); //topmost2
        Painter.fill( this, 8, 17, 1, 1, 515 ); //topmost3
        Painter.fill( this, 9, 18, 1, 1, 515 ); //topmost4
        Painter.fill( this, 10, 19, 1, 1, 515 ); //topmost5
        TileConstructs.paintSWCliffs( this );
        // This covers x 11 to 17 on row 19, including (17,19), which was set to 519 a few lines
        // above; the later 533 wins.
        Painter.fill( this, 11, 19, 7, 1, 533 );

        //Impassable tiles exterior, middle
        TileConstructs.paintEWCliffs( this );
        Painter.fill( this, 9, 9, 12, 1, 453 );
        // Row 10 from x 7 to 22 gets tile 17, which decorate() later turns into 247 or 248.
        Painter.fill( this, 7, 10, 16, 1, 17 );

        //Other stuff exterior
        TileConstructs.paintEmptyNorth( this );

        Painter.fill( this, 6, 7, 1, 1, 266 );
        Painter.fill( this, 21, 5, 1, 1, 266 );
        TileConstructs.paintTower( this );

        Painter.fill( this, 11, 8, 1, 1, 337 );

        TileConstructs.paintBottomEarthMountain( this );

        // Tile 17 in this block is also rewritten by decorate(). Column 12 and column 13 then get
        // different tiles for rows 20 to 25.
        Painter.fill( this, 12, 15, 6, 4, 17 );
        Painter.fill( this, 12, 20, 1, 6, 318 );
        Painter.fill( this, 13, 20, 1, 6, 334 );

        // Tile 21 in this 8x6 block is what decorate()'s second pass may turn into 45.
        Painter.fill( this, 10, 26, 8, 6, 21 );
        Painter.fill( this, 15, 13, 1, 1, 257 );

        // south and down are flat indices into map, not x and y pairs, and each one's tile is set
        // right after its index.
        south = 1814;
        map[south] = 619;

        down = 715;
        map[down] = 273;

        return true;
    }

    @Override
    protected void decorate() {

        // The scan covers flat indices from 51 up to 49 full rows. Each tile 17 becomes 248, and a
        // roll of 5 or less on Random.Int(1, 10) switches it to 247, so the floor ends up as a
        // random mix of the two.
        for (int i = 51; i < 49*WIDTH; i++)
        {
            if (map[i] == 17 ){
                map[i] = 248;
                if(Random.Int(1, 10)<=5){
                    map[i] = 247;
                }
            }
        }
        // Starting at 51 keeps map[i-1] in range. The scan runs left to right and skips a cell
        // whose left neighbour is 45, so this pass never puts a new 45 right beside one. For
        // example, if cell 600 becomes 45, cell 601 stays 21.
        for (int i = 51; i < 49*WIDTH; i++)
        {
            if (map[i] == 21 && map[i-1] != 45){
                if(Random.Int(1, 10)<=1)
                    map[i] = 45;
            }
        }
        // This is painted after both random passes, so it replaces whatever they left at (13,33).
        Painter.fill( this, 13, 33, 1, 1, 570 );
        TileConstructs.paintHardyRam( this );
    }

    @Override
    public int nMobs() {
        return 1;
    }

    protected void createMobs() {
            //spawn NPCs
            RamKraufSeeline.spawn(this);
        // Each loop runs once and adds one Bestiary mob for the current depth at a fixed cell. The
        // four blocks differ only in that cell: 813, 815, 963 or 966.
        for (int i = 0; i < 1; i++) {
            Mob m;
            m = Bestiary.mob( Dungeon.depth );
            do {
                m.pos = 813;
            } while (m.pos == -1);
            mobs.add( m );
        }
        for (int i = 0; i < 1; i++) {
            Mob m;
            m = Bestiary.mob( Dungeon.depth );
            do {
                m.pos = 815;
            } while (m.pos == -1);
            mobs.add( m );
        }
        for (int i = 0; i < 1; i++) {
            Mob m;
            m = Bestiary.mob( Dungeon.depth );
            do {
                m.pos = 963;
            } while (m.pos == -1);
            mobs.add( m );
        }
        for (int i = 0; i < 1; i++) {
            Mob m;
            m = Bestiary.mob( Dungeon.depth );
            do {
                m.pos = 966;
            } while (m.pos == -1);
            mobs.add( m );
        }
    }

    @Override
    public Actor respawner() {
        // The level returns null here instead of a respawner actor.
        return null;
    }

    @Override
    protected void createItems() {
    }

    /**
     * Base press handling runs first. Then the banner shows on the first press while shown1 is
     * false; since shown1 is saved, that happens once per save rather than once per load.
     */
    public void press( int cell, Char ch ) {
        super.press( cell, ch );

        Dungeon.hero.belongings.getItem( Amulet.class );

        if (!shown1) {
            GameScene.locationBanner();
            shown1 = true;
        }
    }

    private boolean Trigger(int cell) {

        int x = cell % WIDTH;
        int y = cell / WIDTH;
            if (y == 10) {
                return true;
            } else {
                return false;
            }
    }
    private boolean Trigger2(int cell) {

        int x = cell % WIDTH;
        int y = cell / WIDTH;
        if (y == 12) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String tileName( int tile ) {
        // Only tile ids 1 and 6 get names here; any other id defers to Level.tileName.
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
        // Tile 2 has a description but no matching case in tileName, so its name still comes from
        // Level.
        switch (tile) {
            case 1:
                return "You should feel like a jerk if you put this out.";
            case 2:
                return "Thick carpet covers the floor.";
            case 6:
                return "An x-shaped metal barricade. It's not going anywhere.";
            default:
                return super.tileDesc( tile );
        }
    }
}
