/*
 * Builds an overworld map by filling the grid with one tile, painting a few single cells and a
 * rock spire, then fixing the cells of its exits and house entrances. All scripted events run from
 * press. The first hero press spawns a boss out of the hero's sight. Later presses spawn ships, or
 * log a message, once each when a Statistics.duration threshold or a carried item condition is
 * met. The once-only flags for those events are static, so every WorldMap instance shares them
 * until renew clears them, yet each level's bundle also writes and reads them back; enteredArena
 * and sheSpawned belong to each instance and are saved the same way.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.ChernogFOTMA;
import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip2;
import com.dalraren.ChernogFOTMArepub.actors.mobs.PirateShip3;
import com.dalraren.ChernogFOTMArepub.actors.mobs.SeaMonster;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.RoamingFleet;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.items.shiny.SmoothStone;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class WorldMap extends Level {

    private static final String SATEXT = "Oooga booga";
    private static final String ENTERED	= "entered";
    /**
     * Bundle keys paired between storeInBundle and restoreFromBundle; both sides must use the same
     * string.
     */
    private static final String SHE = "sheSpawned";
    private static final String SHOWN1 = "shown1";
    private static final String SHOWN2 = "shown2";
    private static final String SHOWN3 = "shown3";
    private static final String SHOWN4 = "shown4";


    private boolean enteredArena = false;
    private boolean sheSpawned = false;

    /**
     * Static, so the flags belong to the class rather than to one map: each event fires at most
     * once until renew resets them, and restoring any WorldMap bundle overwrites them for all
     * instances.
     */
    private static boolean shown1 = false;
    private static boolean shown2 = false;
    private static boolean shown3 = false;
    private static boolean shown4 = false;

    public boolean questPlaced = false;
    public boolean mapCleaned = false;



    {
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;

        viewDistance = 8;
    }

    @Override
    public String tilesTex() {
        return "master_tileset4.png";
    }

    @Override
    public String waterTex() {
        return "water_deep.png";
    }

    @Override
    protected boolean[] water() {
        return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    /**
     * Must run before a new game; otherwise events fired in an earlier game stay suppressed,
     * because these flags outlive any single level.
     */
    public static void renew() {
        shown1 = false;
        shown2 = false;
        shown3 = false;
        shown4 = false;
    }

    @Override
    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle( bundle );
        bundle.put( ENTERED, enteredArena );
        bundle.put( SHOWN1, shown1 );
        bundle.put( SHOWN2, shown2 );
        bundle.put( SHOWN3, shown3 );
        bundle.put( SHOWN4, shown4 );
        bundle.put( SHE, sheSpawned );

    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle( bundle );
        enteredArena = bundle.getBoolean( ENTERED );
        // Writes straight into the static flags, so the last bundle restored decides them.
        shown1 = bundle.getBoolean( SHOWN1 );
        shown2 = bundle.getBoolean( SHOWN2 );
        shown3 = bundle.getBoolean( SHOWN3 );
        shown4 = bundle.getBoolean( SHOWN4 );
        sheSpawned = bundle.getBoolean( SHE );
    }

    @Override
    protected boolean build() {

        // Base layer first: every cell gets tile 111, and everything painted afterwards overwrites
        // it.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111 );

        // With width and height of 1, each of these calls paints a single cell.
        Painter.fill( this, 18, 19, 1, 1, 61);
        Painter.fill( this, 21, 15, 1, 1, 61);
        Painter.fill( this, 16, 24, 1, 1, 61);

        // The spire is painted before the exit cells are set, so those cells keep their own tiles
        // wherever the spire covers them.
        TileConstructs.paintRockspire(this);

        // Each exit and entrance field holds a flat cell index, and the map entry there gets its
        // tile; up, mountain_east and all six houses share tile 79.
        north = 1886;
        map[north] = 46;

        east = 384;
        map[east] = 63;

        south = 1117;
        map[south] = 95;

        west = 558;
        map[west] = 47;

        up = 2325;
        map[up] = 79;

        house1 = 2253;
        map[house1] = 79;

        house2 = 1556;
        map[house2] = 79;

        house3 = 202;
        map[house3] = 79;

        house4 = 248;
        map[house4] = 79;

        house5 = 1775;
        map[house5] = 79;

        house6 = 2040;
        map[house6] = 79;

        down = 548;
        map[down] = 45;

        mountain_east = 1231;
        map[mountain_east] = 79;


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





    @Override
    public Actor respawner() {
        return null;
    }

    @Override
    protected void createItems() {

    }

    /**
     * Sets the main camera zoom to value, then passes PixelScene.minZoom, cut down to an int, to
     * ChernogFOTMA.zoom, so that call receives the minimum zoom rather than value.
     */
    private void zoom( float value ) {
        Camera.main.zoom(value);
        ChernogFOTMA.zoom((int) PixelScene.minZoom);
    }


    @Override
    public void press(int cell, Char ch) {
        super.press(cell, ch);
        // Runs on every press by any character, applying zoom 3 again each time.
        zoom(3);

        // Because of enteredArena this block runs once per map instance, and only a press by the
        // hero triggers it.
        if (!enteredArena && ch == Dungeon.hero) {
            enteredArena = true;
            GameScene.updateMap();
            Dungeon.observe();

            SeaMonster.RottingFist boss = new SeaMonster.RottingFist();
            // Retry loop: && binds tighter than ||, so a pick is rejected when the hero can see
            // it, or when sheSpawned is false and the cell is not water. Example: if 1175 is
            // hidden and is water, boss.pos is 1175 after one pass; if 1175 is visible, random
            // cells are tried until one passes.
            do {
                // Cell 1175 is row 23, column 25; while the hero sees it, a random cell instead.
                boss.pos = Dungeon.visible[1175] ? Random.Int( LENGTH ) : 1175;
            } while (!sheSpawned && !water[boss.pos] || Dungeon.visible[boss.pos]);
            GameScene.add( boss );
            // Saved in the bundle next to enteredArena.
            sheSpawned = true;
        }

        ///Gotta detect if you found the artifact here.
        if (!shown1 && Dungeon.hero.belongings.getItem(SmoothStone.class) != null) {
            shown1 = true;
            GLog.n("CAWWWW!");
        }
        // Statistics.duration thresholds: the fleet comes at 10 and the first pirate ship at 50,
        // once each. Both checks run on every press, so with duration at 50 or more a single press
        // can fire both if neither has fired yet.
        if (!shown4 && Statistics.duration >= 10) {
            shown4 = true;
            RoamingFleet.spawnAt(2446);
        }

        if (!shown3 && Statistics.duration >= 50) {
            shown3 = true;
            PirateShip.spawnAt(658);
        }

        // Carrying the idol spawns two ships together, at cells 657 and 659, on either side of
        // cell 658 used above.
        if (!shown2 && Dungeon.hero.belongings.getItem(AncientIdol.class) != null) {
            shown2 = true;
            PirateShip2.spawnAt(657);
            PirateShip3.spawnAt(659);
        }
    }


    @Override
    public String tileName( int tile ) {
        String name;
        // Names specific to this map; any other id falls through to the base Level name.
        switch (tile) {
            case 1:
                name = "Fireplace";
                break;
            case 6:
                name = "Metal barricade";
                break;
            case 33:
                name = "High blooming flowers";
                break;
            default:
                name = super.tileName( tile );
        }
        return name;
    }

    @Override
    public String tileDesc(int tile) {
        String desc;
        // Tile 2 gets its own description here but keeps the base name, since tileName has no case
        // for it.
        switch (tile) {
            case 1:
                desc = "You should feel like a jerk if you put this out.";
                break;
            case 2:
                desc = "Thick carpet covers the floor.";
                break;
            case 6:
                desc = "An x-shaped metal barricade. It's not going anywhere.";
                break;
            default:
                desc = super.tileDesc(tile);
        }
        return desc;
    }
}
