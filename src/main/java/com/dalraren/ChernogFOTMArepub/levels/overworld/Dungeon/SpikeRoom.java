/*
 * Builds a fixed walled chamber and runs a one-way trap sequence driven by which row the hero
 * steps onto. Each call to press checks the pressed cell's row against five row tests, and each
 * matching stage fires once, guarded by its trigger flag. Each stage writes wall tiles one column
 * further inward on both sides, clears the previous column, refreshes the drawn map and shakes the
 * camera. The final stage may kill the hero, unless drop has already set trigger5 because a
 * MetalCube landed on tile 249. The trigger flags and other progress are written to and read back
 * from the save bundle so the sequence resumes where it stopped.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.MetalCube;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;

/**
 * The level has no random layout, mobs, items or respawning; all behaviour comes from build, press
 * and drop.
 */
public class SpikeRoom extends Level {

    private static final String TILES_TEX = "master_tileset1.png";
    private static final String WATER_TEX = "water2.png";

    /**
     * Bundle keys are matched exactly between storeInBundle and restoreFromBundle, so renaming any
     * of these strings stops existing saves from restoring that value.
     */
    private static final String DOOR = "door";
    private static final String TEXT = "A voice speaks in your mind: " + "\n" + "\n" + "Kill them on the sunken tiles.";
    private static final String ENTERED = "entered";
    private static final String SHOWN = "shown";
    private static final String DROPPED = "droppped";
    private static final String TRIGGER1 = "trigger1";
    private static final String TRIGGER2 = "trigger2";
    private static final String TRIGGER3 = "trigger3";
    private static final String TRIGGER4 = "trigger4";
    private static final String TRIGGER5 = "trigger5";


    /**
     * Only saved and restored in the shown code; nothing here assigns it after construction.
     */
    private int arenaDoor;
    private int count;
    private boolean enteredArena;
    private boolean shown;
    private boolean keyDropped;
    /**
     * One latch per trap stage; once set, press skips that stage, so each stage runs at most once
     * per level, across saves as well.
     */
    private boolean trigger1;
    private boolean trigger2;
    private boolean trigger3;
    private boolean trigger4;
    private boolean trigger5;


    private int bottle;

    {
        // The instance initializer runs before any restore, so a freshly created level starts with
        // every stage unfired and restoreFromBundle then overwrites these for a loaded game.
        color1 = 0x534f3e;
        color2 = 0xb9d661;
        viewDistance = 6;
        count = 0;
        enteredArena = false;
        shown = false;
        keyDropped = false;
        trigger1 = false;
        trigger2 = false;
        trigger3 = false;
        trigger4 = false;
        trigger5 = false;
    }

    @Override
    public String tilesTex() {
        return TILES_TEX;
    }

    @Override
    public String waterTex() {
        return WATER_TEX;
    }

    @Override
    protected boolean[] water() {
        // Chasm levels get the larger fraction, 0.60 instead of 0.45, passed on to Patch.generate
        // along with 6.
        return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
    }

    @Override
    public void storeInBundle( Bundle bundle ) {
        // The parent state is written first, then this level's progress flags; count and bottle
        // are not included, so they return to their initializer values after a load.
        super.storeInBundle( bundle );
        bundle.put( DOOR, arenaDoor );
        bundle.put( ENTERED, enteredArena );
        bundle.put( SHOWN, shown );
        bundle.put( DROPPED, keyDropped );
        bundle.put( TRIGGER1, trigger1 );
        bundle.put( TRIGGER2, trigger2 );
        bundle.put( TRIGGER3, trigger3 );
        bundle.put( TRIGGER4, trigger4 );
        bundle.put( TRIGGER5, trigger5 );
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle( bundle );
        // A key absent from an older bundle comes back as whatever Bundle's getInt or getBoolean
        // default is.
        arenaDoor = bundle.getInt( DOOR );
        enteredArena = bundle.getBoolean( ENTERED );
        shown = bundle.getBoolean( SHOWN );
        keyDropped = bundle.getBoolean( DROPPED );
        trigger1 = bundle.getBoolean( TRIGGER1 );
        trigger2 = bundle.getBoolean( TRIGGER2 );
        trigger3 = bundle.getBoolean( TRIGGER3 );
        trigger4 = bundle.getBoolean( TRIGGER4 );
        trigger5 = bundle.getBoolean( TRIGGER5 );
    }



    @Override
    protected boolean build() {
        // Later fills overwrite earlier ones, so the order here decides which tile value wins
        // where rectangles overlap; the whole map is first set to 2, the same value the trap
        // stages use to clear columns.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);

        // The arguments are x, y, width, height, tile, so this and the next fills outline a frame
        // spanning columns 17 to 27 and rows 14 to 28, with separate corner tiles.
        Painter.fill(this, 18, 14, 9, 1, 660);

        Painter.fill(this, 17, 14, 1, 15, 674);
        Painter.fill(this, 17, 28, 1, 1, 706);

        Painter.fill(this, 18, 28, 9, 1, 721);

        Painter.fill(this, 27, 28, 1, 1, 722);
        Painter.fill(this, 27, 14, 1, 15, 682);

        // The 9 by 9 interior block covers rows 19 to 27 inside the frame; the single-cell fill at
        // (22, 23) places the tile 249 that drop looks for.
        Painter.fill(this, 18, 19, 9, 9, 5);

        Painter.fill(this, 18, 27, 7, 1, 246);
        Painter.fill(this, 22, 23, 1, 1, 249);

        // Runs after the frame and floor are placed, so it works on the finished outline; the
        // fills and assignments that follow overwrite whatever it produced at those cells.
        TileConstructs.paintInteriorWall(this);

        Painter.fill(this, 21, 28, 1, 1, 829);
        TileConstructs.paintSDoors(this);
        // The exits are fixed cell indexes, written after paintSDoors so these tile values take
        // precedence over anything that call set there.
        this.south = 1372;
        this.map[this.south]=814;
        this.north = 922;
        this.map[this.north]=781;

        return true;
    }

    @Override
    protected void decorate() {

    }


    @Override
    public int nMobs() {
        // Reports one mob even though createMobs spawns none.
        return 1;
    }


    @Override
    protected void createMobs() {

    }


    @Override
    public Actor respawner() {
        // Returning null and, below, -1 gives the level no respawner and no respawn cell.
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
        // The parent handles the normal press effects first; the trap stages then react to the
        // same cell.
        super.press( cell, ch );


        // A cell lies on exactly one row, so one press can satisfy at most one of the five row
        // tests. The non-short-circuit & still calls each test, which only does arithmetic. Stages
        // are keyed to rows 26 down to 22, so walking up the room fires them in order, though
        // skipping a row leaves that stage unfired.
        if (!trigger1 & Trigger(cell)) {
            trigger1 = true;

            set(968, 382);
            set(1018, 382);
            set(1068, 382);
            set(1118, 382);
            set(1168, 382);
            set(1218, 382);
            set(1268, 382);
            set(1318, 382);

            set(976, 383);
            set(1026, 383);
            set(1076, 383);
            set(1126, 383);
            set(1176, 383);
            set(1226, 383);
            set(1276, 383);
            set(1326, 383);


            // Changing map values alone does not redraw; each edited cell is passed to
            // GameScene.updateMap so the scene shows the new tiles. The eight cells on each side
            // step by 50.
            GameScene.updateMap(968);
            GameScene.updateMap(1018);
            GameScene.updateMap(1068);
            GameScene.updateMap(1118);
            GameScene.updateMap(1168);
            GameScene.updateMap(1218);
            GameScene.updateMap(1268);
            GameScene.updateMap(1318);
            GameScene.updateMap(1368);

            GameScene.updateMap(976);
            GameScene.updateMap(1026);
            GameScene.updateMap(1076);
            GameScene.updateMap(1126);
            GameScene.updateMap(1176);
            GameScene.updateMap(1226);
            GameScene.updateMap(1276);
            GameScene.updateMap(1326);

            // Re-observing after the change lets visibility and the hero's field of view account
            // for the new tiles.
            Dungeon.observe();


            Camera.main.shake( 1, 0.5f );

        }

        // Stage two writes the next pair of columns inward, 969 and 975, with the same two tile
        // values.
        if (!trigger2 & Trigger2(cell)) {
            trigger2 = true;


            set(969, 382);
            set(1019, 382);
            set(1069, 382);
            set(1119, 382);
            set(1169, 382);
            set(1219, 382);
            set(1269, 382);
            set(1319, 382);


            set(975, 383);
            set(1025, 383);
            set(1075, 383);
            set(1125, 383);
            set(1175, 383);
            set(1225, 383);
            set(1275, 383);
            set(1325, 383);

            // The new cells are redrawn before the stage-one cells are cleared, and both groups
            // are refreshed, so the moving pair shows at once.
            GameScene.updateMap(969);
            GameScene.updateMap(1019);
            GameScene.updateMap(1069);
            GameScene.updateMap(1119);
            GameScene.updateMap(1169);
            GameScene.updateMap(1219);
            GameScene.updateMap(1269);
            GameScene.updateMap(1319);
            GameScene.updateMap(1369);

            GameScene.updateMap(975);
            GameScene.updateMap(1025);
            GameScene.updateMap(1075);
            GameScene.updateMap(1125);
            GameScene.updateMap(1175);
            GameScene.updateMap(1225);
            GameScene.updateMap(1275);
            GameScene.updateMap(1325);
            GameScene.updateMap(1375);



            set(968, 2);
            set(1018, 2);
            set(1068, 2);
            set(1118, 2);
            set(1168, 2);
            set(1218, 2);
            set(1268, 2);
            set(1318, 2);

            set(976, 2);
            set(1026, 2);
            set(1076, 2);
            set(1126, 2);
            set(1176, 2);
            set(1226, 2);
            set(1276, 2);
            set(1326, 2);


            // The unnumbered set(…, 2) calls above return the stage-one cells 968 and 976 to the
            // base fill value, so only the newest pair stays in place.
            GameScene.updateMap(968);
            GameScene.updateMap(1018);
            GameScene.updateMap(1068);
            GameScene.updateMap(1118);
            GameScene.updateMap(1168);
            GameScene.updateMap(1218);
            GameScene.updateMap(1268);
            GameScene.updateMap(1318);
            GameScene.updateMap(1368);

            GameScene.updateMap(976);
            GameScene.updateMap(1026);
            GameScene.updateMap(1076);
            GameScene.updateMap(1126);
            GameScene.updateMap(1176);
            GameScene.updateMap(1226);
            GameScene.updateMap(1276);
            GameScene.updateMap(1326);
            GameScene.updateMap(1376);

            // Observe runs once, after both the new and the cleared columns are in the map.
            Dungeon.observe();

            Camera.main.shake( 1, 0.5f );

        }

        // Stage three repeats the pattern one column further in: it places 970 and 974 and clears
        // 969 and 975.
        if (!trigger3 & Trigger3(cell)) {
            trigger3 = true;


            set(970, 382);
            set(1020, 382);
            set(1070, 382);
            set(1120, 382);
            set(1170, 382);
            set(1220, 382);
            set(1270, 382);
            set(1320, 382);


            set(974, 383);
            set(1024, 383);
            set(1074, 383);
            set(1124, 383);
            set(1174, 383);
            set(1224, 383);
            set(1274, 383);
            set(1324, 383);

            // The two pairs of columns close in symmetrically; their cell offsets sum to 1944 in
            // every row, for example 970 + 974 and 1020 + 1024.
            GameScene.updateMap(970);
            GameScene.updateMap(1020);
            GameScene.updateMap(1070);
            GameScene.updateMap(1120);
            GameScene.updateMap(1170);
            GameScene.updateMap(1220);
            GameScene.updateMap(1270);
            GameScene.updateMap(1320);
            GameScene.updateMap(1370);

            GameScene.updateMap(974);
            GameScene.updateMap(1024);
            GameScene.updateMap(1074);
            GameScene.updateMap(1124);
            GameScene.updateMap(1174);
            GameScene.updateMap(1224);
            GameScene.updateMap(1274);
            GameScene.updateMap(1324);
            GameScene.updateMap(1374);



            set(969, 2);
            set(1019, 2);
            set(1069, 2);
            set(1119, 2);
            set(1169, 2);
            set(1219, 2);
            set(1269, 2);
            set(1319, 2);

            set(975, 2);
            set(1025, 2);
            set(1075, 2);
            set(1125, 2);
            set(1175, 2);
            set(1225, 2);
            set(1275, 2);
            set(1325, 2);


            GameScene.updateMap(969);
            GameScene.updateMap(1019);
            GameScene.updateMap(1069);
            GameScene.updateMap(1119);
            GameScene.updateMap(1169);
            GameScene.updateMap(1219);
            GameScene.updateMap(1269);
            GameScene.updateMap(1319);
            GameScene.updateMap(1369);

            GameScene.updateMap(975);
            GameScene.updateMap(1025);
            GameScene.updateMap(1075);
            GameScene.updateMap(1125);
            GameScene.updateMap(1175);
            GameScene.updateMap(1225);
            GameScene.updateMap(1275);
            GameScene.updateMap(1325);
            GameScene.updateMap(1375);

            Dungeon.observe();

            Camera.main.shake( 1, 0.5f );


        }

        // Stage four places 971 and 973, leaving only the 972 column between the two sides, and
        // clears 970 and 974.
        if (!trigger4 & Trigger4(cell)) {
            trigger4 = true;


            set(971, 382);
            set(1021, 382);
            set(1071, 382);
            set(1121, 382);
            set(1171, 382);
            set(1221, 382);
            set(1271, 382);
            set(1321, 382);


            set(973, 383);
            set(1023, 383);
            set(1073, 383);
            set(1123, 383);
            set(1173, 383);
            set(1223, 383);
            set(1273, 383);
            set(1323, 383);

            // Here observe is also called between placing the new pair and clearing the old one,
            // then again at the end.
            GameScene.updateMap(971);
            GameScene.updateMap(1021);
            GameScene.updateMap(1071);
            GameScene.updateMap(1121);
            GameScene.updateMap(1171);
            GameScene.updateMap(1221);
            GameScene.updateMap(1271);
            GameScene.updateMap(1321);
            GameScene.updateMap(1371);

            GameScene.updateMap(973);
            GameScene.updateMap(1023);
            GameScene.updateMap(1073);
            GameScene.updateMap(1123);
            GameScene.updateMap(1173);
            GameScene.updateMap(1223);
            GameScene.updateMap(1273);
            GameScene.updateMap(1323);
            GameScene.updateMap(1373);

            // Clearing the previous pair happens after the first observe, so for that moment both
            // pairs are present in the map.
            Dungeon.observe();



            set(970, 2);
            set(1020, 2);
            set(1070, 2);
            set(1120, 2);
            set(1170, 2);
            set(1220, 2);
            set(1270, 2);
            set(1320, 2);

            set(974, 2);
            set(1024, 2);
            set(1074, 2);
            set(1124, 2);
            set(1174, 2);
            set(1224, 2);
            set(1274, 2);
            set(1324, 2);


            GameScene.updateMap(970);
            GameScene.updateMap(1020);
            GameScene.updateMap(1070);
            GameScene.updateMap(1120);
            GameScene.updateMap(1170);
            GameScene.updateMap(1220);
            GameScene.updateMap(1270);
            GameScene.updateMap(1320);
            GameScene.updateMap(1370);

            GameScene.updateMap(974);
            GameScene.updateMap(1024);
            GameScene.updateMap(1074);
            GameScene.updateMap(1124);
            GameScene.updateMap(1174);
            GameScene.updateMap(1224);
            GameScene.updateMap(1274);
            GameScene.updateMap(1324);
            GameScene.updateMap(1374);

            Dungeon.observe();

            Camera.main.shake( 1, 0.5f );

        }

        // Stage five writes tile 398 down the centre column, 972 to 1322, then clears every column
        // the earlier stages could have placed. It runs only if drop has not already set trigger5.
        if (!trigger5 & Trigger5(cell)) {
            trigger5 = true;


            set(972, 398);
            set(1022, 398);
            set(1072, 398);
            set(1122, 398);
            set(1172, 398);
            set(1222, 398);
            set(1272, 398);
            set(1322, 398);

            // The refresh list starts at 972 and steps by 50 through 1372, the same index build
            // assigned as the south exit.
            GameScene.updateMap(972);
            GameScene.updateMap(1022);
            GameScene.updateMap(1072);
            GameScene.updateMap(1122);
            GameScene.updateMap(1172);
            GameScene.updateMap(1222);
            GameScene.updateMap(1272);
            GameScene.updateMap(1322);
            GameScene.updateMap(1372);


            set(968, 2);
            set(1018, 2);
            set(1068, 2);
            set(1118, 2);
            set(1168, 2);
            set(1218, 2);
            set(1268, 2);
            set(1318, 2);

            set(976, 2);
            set(1026, 2);
            set(1076, 2);
            set(1126, 2);
            set(1176, 2);
            set(1226, 2);
            set(1276, 2);
            set(1326, 2);


            // The four clear blocks cover all four side pairs, 968/976 through 971/973, whether or
            // not every earlier stage fired; writing 2 over a cell that already holds 2 changes
            // nothing.
            GameScene.updateMap(968);
            GameScene.updateMap(1018);
            GameScene.updateMap(1068);
            GameScene.updateMap(1118);
            GameScene.updateMap(1168);
            GameScene.updateMap(1218);
            GameScene.updateMap(1268);
            GameScene.updateMap(1318);
            GameScene.updateMap(1368);

            GameScene.updateMap(976);
            GameScene.updateMap(1026);
            GameScene.updateMap(1076);
            GameScene.updateMap(1126);
            GameScene.updateMap(1176);
            GameScene.updateMap(1226);
            GameScene.updateMap(1276);
            GameScene.updateMap(1326);
            GameScene.updateMap(1376);



            set(969, 2);
            set(1019, 2);
            set(1069, 2);
            set(1119, 2);
            set(1169, 2);
            set(1219, 2);
            set(1269, 2);
            set(1319, 2);

            set(975, 2);
            set(1025, 2);
            set(1075, 2);
            set(1125, 2);
            set(1175, 2);
            set(1225, 2);
            set(1275, 2);
            set(1325, 2);


            GameScene.updateMap(969);
            GameScene.updateMap(1019);
            GameScene.updateMap(1069);
            GameScene.updateMap(1119);
            GameScene.updateMap(1169);
            GameScene.updateMap(1219);
            GameScene.updateMap(1269);
            GameScene.updateMap(1319);
            GameScene.updateMap(1369);

            GameScene.updateMap(975);
            GameScene.updateMap(1025);
            GameScene.updateMap(1075);
            GameScene.updateMap(1125);
            GameScene.updateMap(1175);
            GameScene.updateMap(1225);
            GameScene.updateMap(1275);
            GameScene.updateMap(1325);
            GameScene.updateMap(1375);



            set(970, 2);
            set(1020, 2);
            set(1070, 2);
            set(1120, 2);
            set(1170, 2);
            set(1220, 2);
            set(1270, 2);
            set(1320, 2);

            set(974, 2);
            set(1024, 2);
            set(1074, 2);
            set(1124, 2);
            set(1174, 2);
            set(1224, 2);
            set(1274, 2);
            set(1324, 2);


            GameScene.updateMap(970);
            GameScene.updateMap(1020);
            GameScene.updateMap(1070);
            GameScene.updateMap(1120);
            GameScene.updateMap(1170);
            GameScene.updateMap(1220);
            GameScene.updateMap(1270);
            GameScene.updateMap(1320);
            GameScene.updateMap(1370);

            GameScene.updateMap(974);
            GameScene.updateMap(1024);
            GameScene.updateMap(1074);
            GameScene.updateMap(1124);
            GameScene.updateMap(1174);
            GameScene.updateMap(1224);
            GameScene.updateMap(1274);
            GameScene.updateMap(1324);
            GameScene.updateMap(1374);



            set(971, 2);
            set(1021, 2);
            set(1071, 2);
            set(1121, 2);
            set(1171, 2);
            set(1221, 2);
            set(1271, 2);
            set(1321, 2);

            set(973, 2);
            set(1023, 2);
            set(1073, 2);
            set(1123, 2);
            set(1173, 2);
            set(1223, 2);
            set(1273, 2);
            set(1323, 2);


            GameScene.updateMap(971);
            GameScene.updateMap(1021);
            GameScene.updateMap(1071);
            GameScene.updateMap(1121);
            GameScene.updateMap(1171);
            GameScene.updateMap(1221);
            GameScene.updateMap(1271);
            GameScene.updateMap(1321);
            GameScene.updateMap(1371);

            GameScene.updateMap(973);
            GameScene.updateMap(1023);
            GameScene.updateMap(1073);
            GameScene.updateMap(1123);
            GameScene.updateMap(1173);
            GameScene.updateMap(1223);
            GameScene.updateMap(1273);
            GameScene.updateMap(1323);
            GameScene.updateMap(1373);

            // The shake comes before the outcome, so it plays whether the hero dies or not.
            Camera.main.shake( 1, 0.5f );

            // The outcome depends only on the hero's cell index: any index up to and including
            // 1320 dies, and any larger index gets only the message.
            if (Dungeon.hero.pos <=1320 ){

                // reallyreallyDie is handed this level as its source, and the log line, death
                // scene call and sprite effects follow it in that order.
                Hero.reallyreallyDie( this );
                GLog.n( "You were impaled by the spikes in a really grisly way." );
                GameScene.spikeDeath();
                Dungeon.hero.sprite.bloodBurstA(Dungeon.hero.sprite.center(), 999);
                Dungeon.hero.sprite.flash();
            } else {
                // The GLog.h line is the only effect on the survival branch; the centre column
                // stays written either way.
                GLog.h( "Whoa." );
            }

        }

    }
      /**
       * Only the row matters here. For example, cell 1310 gives row 26 (1310 / 50), so it fires
       * step one.
       */
      private boolean Trigger(int cell) {
      int row = cell / WIDTH; //on which row is that cell
    return row == 26;
  }
    /**
     * Trigger2 to Trigger5 use the same row division as Trigger and differ only in the target row:
     * 25, 24, 23 and 22 in turn.
     */
    private boolean Trigger2(int cell) {
        int row = cell / WIDTH; //on which row is that cell
        return row == 25;
    }
    private boolean Trigger3(int cell) {
        int row = cell / WIDTH; //on which row is that cell
        return row == 24;
    }
    private boolean Trigger4(int cell) {
        int row = cell / WIDTH; //on which row is that cell
        return row == 23;
    }   private boolean Trigger5(int cell) {
        int row = cell / WIDTH; //on which row is that cell
        return row == 22;
    }

     @Override
    public Heap drop( Item item, int cell ) {
        // Setting trigger5 here stops stage five in press from ever firing, so no centre column is
        // written and there is no death check. keyDropped is read but not set, so the MetalCube
        // branch can fire on every qualifying drop. The cell is checked on Dungeon.level's map,
        // not on this level's own map.
        if (!keyDropped && (item instanceof MetalCube) && Dungeon.level.map[cell] ==  249) {
            trigger5 = true;
            GLog.p( "The spiked walls grind to a halt." );
            Dungeon.observe();
        } else if (!keyDropped && !(item instanceof MetalCube) && Dungeon.level.map[cell] ==  249) {
            GLog.n( "The object is far too light to have any effect.");
        } else {
            // Any drop on a different tile reaches this branch and only logs; it does not advance
            // a stage.
            GLog.n( "An ancient mechanism senses the movement and the spikes smash closer.");
        }
        // Every branch ends by handing the item to the parent drop, so the item always lands and
        // the returned heap comes from the parent.
        return super.drop( item, cell );
    }


     @Override
     public String tileName( int tile ) {
         // Only tiles 111 and 34 get names specific to this level; any other tile number falls
         // through to the parent's naming.
         switch (tile) {
             case 111:
                 return "Freezing cold water.";
             case 34:
                 return "Fluorescent moss";
             default:
                 return super.tileName( tile );
         }
     }

     @Override
     public String tileDesc( int tile ) {
         // Tile 1 is the only tile with a description of its own here, and every other tile uses
         // the parent description.
         switch (tile) {
             case 1:
                 return "From the looks of things, a great many documents were burned here.";
             default:
                 return super.tileDesc( tile );
         }
     }
}
