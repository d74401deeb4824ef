/*
 * Builds a fixed, hand-drawn island map. build covers the map with one base tile, then layers
 * rectangle fills and TileConstructs calls, and sets the south exit; each later step overwrites
 * the cells it shares with earlier ones, so the order sets the final map. decorate adds single
 * tiles and more constructs on top of that result, rewrites the south exit and sets the north
 * exit. createMobs spawns two characters, and createItems places nothing. Five boolean flags are
 * kept with the level through storeInBundle and restoreFromBundle, and press shows the location
 * banner once, guarded by shown1.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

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

public class PirateIsland1 extends Level {

    private static final String SATEXT    = "Oooga booga";

    /**
     * Bundle keys for the saved flags. storeInBundle and restoreFromBundle must use the same key
     * for a flag, and changing a key string leaves flags saved under the old key unread.
     */
    private static final String ENTERED1    = "entered";
    private static final String ENTERED2    = "entered";
    private static final String SHOWN1    = "shown1";
    private static final String DROPPED    = "droppped";
    private static final String SHE    = "sheSpawned";

    private int note;
    private int fireplace;

    private boolean entered1;
    private boolean entered2;
    private boolean shown1;
    private boolean sheSpawned;
    private boolean keyDropped;

    public PirateIsland1() {
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;

        viewDistance = 10;

        entered1 = false;
        entered2 = false;
        sheSpawned = false;
        keyDropped = false;
    }

    public String tilesTex() {
        return "master_tileset3.png";
    }

    public String waterTex() {
        return "water_deep.png";
    }

    /**
     * A chasm feeling raises the first argument to Patch.generate from 0.45 to 0.60; the second
     * argument stays 6.
     */
    @Override
    protected boolean[] water() {
        return Patch.generate( (feeling == Feeling.CHASM ? 0.60f : 0.45f), 6 );
    }

    @Override
    public void storeInBundle(Bundle bundle) {

        super.storeInBundle(bundle);

        bundle.put( ENTERED1,entered1 );
        bundle.put( ENTERED2,entered2 );
        bundle.put( SHOWN1, shown1 );
        bundle.put( SHE, sheSpawned);
        bundle.put( DROPPED, keyDropped);

    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {

        super.restoreFromBundle( bundle );

        entered1    = bundle.getBoolean( ENTERED1 );
        entered2    = bundle.getBoolean( ENTERED2 );
        shown1  = bundle.getBoolean( SHOWN1 );
        sheSpawned = bundle.getBoolean(SHE);
        keyDropped = bundle.getBoolean(DROPPED);

    }

    @Override
    protected boolean build() {

        // Each fill takes a left column, top row, width, height and tile id, as this whole-map
        // call with WIDTH and HEIGHT shows. Covering everything first gives every cell a value
        // before any shape is drawn.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111);
        Painter.fill( this, 22, 6, 1, 1, 451);
        Painter.fill( this, 9, 8, 1, 1, 451);
        TileConstructs.paintMountain(this);
        Painter.fill( this, 20, 8, 7, 10, 111);
        Painter.fill( this, 20, 6, 4, 2, 111);
        Painter.fill( this, 12, 8, 4, 12, 111);


        // Seven single cells, each one column left and one row down from the last, draw a diagonal
        // from (26,10) to (20,16).
        Painter.fill( this, 26, 10, 1, 1, 519);
        Painter.fill( this, 25, 11, 1, 1, 519);
        Painter.fill( this, 24, 12, 1, 1, 519);
        Painter.fill( this, 23, 13, 1, 1, 519);
        Painter.fill( this, 22, 14, 1, 1, 519);
        Painter.fill( this, 21, 15, 1, 1, 519);
        Painter.fill( this, 20, 16, 1, 1, 519);

        TileConstructs.paintSECliffs(this);
        Painter.fill( this, 20, 16, 1, 1, 534);
        Painter.fill( this, 22, 10, 1, 1, 842);
        Painter.fill( this, 19, 13, 1, 1, 842);
        Painter.fill( this, 14, 13, 1, 1, 842);
        Painter.fill( this, 12, 12, 1, 1, 842);
        Painter.fill( this, 10, 10, 1, 1, 842);


        TileConstructs.paintSmashedFort(this);
        Painter.fill( this, 9, 12, 1, 1, 515);
        Painter.fill( this, 10, 13, 1, 1, 515);
        Painter.fill( this, 11, 14, 1, 1, 515);
        Painter.fill( this, 12, 15, 1, 1, 515);
        Painter.fill( this, 13, 16, 1, 1, 515);
        TileConstructs.paintSWCliffs(this);
        Painter.fill( this, 14, 16, 7, 1, 533);
        TileConstructs.paintEWCliffs(this);
        Painter.fill( this, 14, 6, 10, 1, 453);
        Painter.fill( this, 11, 7, 15, 1, 17);
        TileConstructs.paintEmptyNorth(this);
        Painter.fill( this, 16, 17, 1, 6, 318);
        Painter.fill( this, 17, 17, 1, 6, 334);

        // A cell index is column + WIDTH * row, so cell % WIDTH gives 16 and cell / WIDTH gives
        // 23. That puts the south exit right below the one-cell column at x 16 painted just above.
        south = 16 + (WIDTH*23);
        map[south] = 814;

        return true;
    }

    @Override
    protected void decorate(){

        Painter.fill( this, 5, 3, 1, 1, 61);
        Painter.fill( this, 2, 7, 1, 1, 61);
        Painter.fill( this, 4, 11, 1, 1, 61);
        Painter.fill( this, 1, 13, 1, 1, 61);
        Painter.fill( this, 1, 24, 1, 1, 61);
        Painter.fill( this, 27, 26, 1, 1, 61);
        Painter.fill( this, 24, 29, 1, 1, 61);
        Painter.fill( this, 1, 31, 1, 1, 61);

        TileConstructs.paintRockspire(this);
        Painter.fill( this, 16, 30, 1, 1, 570);
        TileConstructs.paintHardyRam(this);

        Painter.fill( this, 14, 0, 1, 1, 259);

        TileConstructs.paintEarthMountain(this);
        Painter.fill( this, 12, 0, 1, 1, 321);

        TileConstructs.paintLighthouse(this);
        // Sets (11,7) back to build's whole-map base tile. This comes after paintLighthouse, and
        // over build's row-7 fill, which covered columns 11 to 25.
        Painter.fill( this, 11, 7, 1, 1, 111);

        Painter.fill( this, 13, 23, 8, 1, 427);

        Painter.fill( this, 16, 23, 1, 7, 427);
        Painter.fill( this, 17, 23, 1, 7, 428);
        // The dock runs cover the south exit cell, so its tile goes back on top.
        map[south] = 814;
        // The north exit, at column 16 row 11, is written last in decorate, so no earlier fill or
        // construct call in this method can cover it.
        north = 16 + (WIDTH*11);
        map[north] = 437;


    }

    @Override
    public int nMobs() {
        return 1;
    }

    @Override
    protected void createMobs() {
        RamKraufSeeline.spawn( this );
        Labrador.spawn(this);
    }

    public Actor respawner() {
        return null;
    }

    @Override
    protected void createItems() {

    }

    @Override
    public void press(int cell, Char ch) {
        // The base press handling runs first. The banner then shows only while shown1 is false,
        // and because shown1 is saved in the bundle, a reloaded level does not show it again.
        super.press(cell, ch);

        Dungeon.hero.belongings.getItem(Amulet.class);

        if (!shown1){
            GameScene.locationBanner();
            shown1 = true;
        }

    }

    /**
     * Splits a cell index into column and row and matches every cell in row 10, whatever its
     * column. For example, 3 + WIDTH * 10 gives true and 3 + WIDTH * 11 gives false.
     */
    private boolean Trigger(int cell) {
        final int cx = cell % WIDTH;
        final int cy = cell / WIDTH;
        return cy == 10;
    }

    private boolean Trigger2(int cell) {
        final int cx = cell % WIDTH;
        final int cy = cell / WIDTH;
        return cy == 12;
    }

    @Override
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

    @Override
    public String tileDesc(int tile) {
        // Id 2 is described here but not named in tileName, so its name comes from Level while its
        // description comes from this switch.
        switch (tile) {
            case 2:
                return "Thick carpet covers the floor.";
            case 1:
                return "You should feel like a jerk if you put this out.";
            case 6:
                return "An x-shaped metal barricade. It's not going anywhere.";
            default:
                return super.tileDesc( tile );
        }
    }
}
