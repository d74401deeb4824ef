/*
 * Builds a large fixed walled room with north and south exits and a chain of five pressure plates.
 * Stepping on a plate turns it to tile 751, raises a stretch of 247 tiles with particle bursts and
 * places the next plate as tile 750, until the last stretch reaches the north exit. The last two
 * plates also require the hero to stand on a 750 tile. drop counts kobold spears dropped on 247
 * tiles, and check logs a line per count and ends counting on the sixth with a golden orb. count
 * and the flags go into the bundle.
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
import com.dalraren.utils.Bundle;

public class PitRoom extends Level {

    private static final String DOOR = "door";
    private static final String SHOWN = "shown";
    private static final String TEXT = "A voice speaks in your mind: \n\nKill them on the sunken tiles.";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";
    private static final String COUNT = "count";
    private int arenaDoor;
    private boolean enteredArena = false;
    private boolean keyDropped = false;
    private boolean shown = false;
    private int bottle;
    /**
     * Number of spears drop has counted; saved so progress toward six survives a reload.
     */
    private int count = 0;

    public PitRoom() {
        color1 = 0x534F3E;
        color2 = 0xB9D661;
        viewDistance = 6;
    }


    public String tilesTex() {
        return "master_tileset1.png";
    }

    public String waterTex() {
        return "water2.png";
    }

    @Override
    protected boolean[] water() {
        return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
        bundle.put(SHOWN, shown);
        bundle.put(DROPPED, keyDropped);
        bundle.put(COUNT, count);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        arenaDoor = bundle.getInt(DOOR);
        enteredArena = bundle.getBoolean(ENTERED);
        shown = bundle.getBoolean(SHOWN);
        keyDropped = bundle.getBoolean(DROPPED);
        count = bundle.getInt(COUNT);
    }
    @Override
    protected boolean build() {
        // Walls enclose (12,9) to (32,28) and tile 0 floors (13..31,14..27); the passes after this
        // rework wall rows, and later single-cell fills overwrite earlier ones.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);

        Painter.fill(this, 13, 9, 19, 1, 660); //top room
        Painter.fill(this, 12, 9, 1, 19, 674); //left room
        Painter.fill(this, 12, 28, 1, 1, 706);
        Painter.fill(this, 13, 28, 19, 1, 721); //bottom room
        Painter.fill(this, 32, 28, 1, 1, 722);
        Painter.fill(this, 32, 9, 1, 19, 682); //right room

        Painter.fill(this, 13, 14, 19, 14, 0); //inside
        TileConstructs.paintInteriorWall(this);

        Painter.fill(this, 21, 12, 1, 1, 121);
        Painter.fill(this, 21, 28, 1, 1, 829);
        TileConstructs.paintCliffStairsNoSteps(this);

        TileConstructs.paintSDoors(this);

        // Start area: a 3x2 block of 248 at (21..23,26..27) with the first 750 plate at (22,26),
        // the cell Trigger1 checks.
        Painter.fill(this, 21, 26, 3, 2, 248);
        Painter.fill(this, 22, 26, 1, 1, 750);

        // North exit at 672, (22,13), just above the floor where the last raised column ends;
        // south exit at 1372, (22,27), overwriting one cell of the 248 block.
        north = 672;
        map[north] = 781;
        south = 1372;
        map[south] = 814;

        return true;
    }

    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        return  1;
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

    @Override
    public int randomRespawnCell() {
        return -1;
    }

    // each pressure cell closes the one behind it and raises the next stretch of path
    @Override
    public void press(int cell, Char ch) {

        super.press(cell, ch);

        // (22,26): the plate at 1322 becomes 751, column 22 rows 22 to 25 and row 22 from x=18 to
        // x=26 become 247, and the next plate goes to 1117, (17,22), Trigger2's cell.
        if (Trigger1(cell)) {
            set(1322, 751);
            set(1122, 247);
            set(1172, 247);
            set(1222, 247);
            set(1272, 247);

            set(1123, 247);
            set(1124, 247);
            set(1125, 247);
            set(1126, 247);

            set(1121, 247);
            set(1120, 247);
            set(1119, 247);
            set(1118, 247);

            set(1117, 750);

            // Particles mark only the four column cells, not the row.
            CellEmitter.get(1122).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1172).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1222).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1272).start(Speck.factory(8), 0.07f, 10);

            // Many cells changed, so the whole map is redrawn instead of cell by cell.
            GameScene.updateMap();
            Dungeon.observe();
        }

        // (17,22): plate 1117 closes, column 17 rows 18 to 21 and row 18 from x=15 to x=18 rise,
        // and the next plate is 914, (14,18).
        if (Trigger2(cell)) {

            set(1117, 751);
            set(917, 247);
            set(967, 247);
            set(1017, 247);
            set(1067, 247);

            set(915, 247);
            set(916, 247);
            set(917, 247);
            set(918, 247);

            set(914, 750);

            CellEmitter.get(917).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(967).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1017).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1067).start(Speck.factory(8), 0.07f, 10);

            GameScene.updateMap();
            Dungeon.observe();
        }

        // (14,18): plate 914 closes, only column 22 rows 18 to 21 rises, and the next plate is
        // 1127, (27,22).
        if (Trigger3(cell)) {

            set(914, 751);

            set(1127, 750);

            set(922, 247);
            set(972, 247);
            set(1022, 247);
            set(1072, 247);


            CellEmitter.get(922).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(972).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1022).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1072).start(Speck.factory(8), 0.07f, 10);

            GameScene.updateMap();
            Dungeon.observe();
        }

        // Checks the hero's own cell for 750, so after this plate turns to 751 stepping on (27,22)
        // again does nothing; it raises column 27 rows 18 to 21 plus (28,18) and (29,18) and
        // places the last plate at 930, (30,18).
        if (Trigger4(cell) && Dungeon.level.map[Dungeon.hero.pos]==750) {

            set(1127, 751);

            set(930, 750);


            set(927, 247);
            set(977, 247);
            set(928, 247);
            set(1027, 247);
            set(929, 247);
            set(1077, 247);

            CellEmitter.get(927).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(977).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1027).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(1077).start(Speck.factory(8), 0.07f, 10);

            GameScene.updateMap();
            Dungeon.observe();

        }

        // Last plate (30,18): column 22 rows 14 to 17 rises up to the north exit at (22,13) and no
        // further plate is placed.
        if (Trigger5(cell) && Dungeon.level.map[Dungeon.hero.pos]==750) {

            set(930, 751);

            set(722, 247);
            set(772, 247);
            set(822, 247);
            set(872, 247);

            CellEmitter.get(722).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(772).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(822).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(872).start(Speck.factory(8), 0.07f, 10);

            GameScene.updateMap();
            Dungeon.observe();

        }
    }

    private boolean Trigger1(int cell) {
        // Column and row come from % and / WIDTH; 1322 gives x 22, y 26, the starting plate.
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 22 && cy == 26;
    }
    private boolean Trigger2(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 17 && cy == 22;
    }

    private boolean Trigger3(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 14 && cy == 18;
    }

    private boolean Trigger4(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 27 && cy == 22;
    }

    private boolean Trigger5(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 30 && cy == 18;
    }

    @Override
    public Heap drop( Item item, int cell ) {
        // A spear counts only if keyDropped is still false and the target cell's tile is 247, one
        // of the tiles the plates raise; a spear on plain floor is dropped without counting.
        if (!keyDropped && item instanceof KoboldSpear && Dungeon.level.map[cell] == 247) {

            GLog.i( "OOOGA" );
            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
            set(arenaDoor, 17);
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
            // count rises before check, so the first counted spear reaches check with count 1.
            count++;
            check();
        }
        return super.drop(item, cell);
    }

    public void check(){
        // Counts 1 to 5 only log a message. The sixth stops further counting, drops an orb at 1272
        // (22,25) and flashes white. A count past 6 cannot be reached because keyDropped blocks
        // it.
        switch (count){
            case 1:
                GLog.n( "BLOOD." );
                break;
            case 2:
                GLog.n( "KILL." );
                break;
            case 3:
                GLog.n( "FEED." );
                break;
            case 4:
                GLog.n( "KILL!" );
                break;
            case 5:
                GLog.n( "BLOOOD!" );
                break;
            case 6:
                GLog.n( "BLOOOD! BLOOD! BLOOD!" );
                keyDropped = true;
                // The orb falls on 1272, one of the cells Trigger1 raises, and its heap sprite
                // plays the drop animation.
                Dungeon.level.drop(new GoldenOrb(), 1272).sprite.drop();
                GameScene.flash( 0xFFFFFF );
                break;
            default: break;

        }
    }

    public String tileName( int tile ) {
        // Only tiles 34 and 111 are renamed and only tile 1 gets a new description; all others
        // fall back to Level.
        switch (tile) {
            case 34:
                return "Fluorescent moss";

            case 111:
                return "Freezing cold water.";

            default:
                return super.tileName( tile );
        }
    }

    public String tileDesc(int tile) {
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";

            default:
                return super.tileDesc(tile);
        }
    }

}
