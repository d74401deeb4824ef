/*
 * Builds a fixed, hand-painted hall with west, north and south exit cells and a viewDistance of 2.
 * createMobs adds nothing. When press runs while the hero carries an AncientIdol, a Pirate is
 * spawned once at a fixed cell, and the enteredArena flag that keeps it to once is saved in the
 * bundle. Dropping the first SkeletonKey turns the arenaDoor cell into tile 17, as in the other
 * levels here.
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

public class DungeonLevel4MidHall extends Level {

    /**
     * Cell that drop() retiles. It is saved and restored through the bundle under DOOR.
     */
    private int arenaDoor;
    private int bottle;
    /**
     * Set when the pirate is spawned. Because it is stored in the bundle, the spawn does not
     * happen again after a reload.
     */
    private boolean enteredArena = false;
    private boolean keyDropped = false;

    /**
     * storeInBundle and restoreFromBundle both use these keys, so they must stay the same in both
     * methods.
     */
    private static final String ENTERED = "entered";
    private static final String DOOR = "door";
    private static final String DROPPED = "droppped";

    {
        color1 = 0x534f3e;
        color2 = 0xb9d661;

        // A short view range of 2, compared with 6 in the bedroom levels.
        viewDistance = 2;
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
        // Gives a fill fraction of 0.60 for a CHASM feeling and 0.45 otherwise.
        return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
        bundle.put(DROPPED, keyDropped);
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt(DOOR);
        enteredArena = bundle.getBoolean(ENTERED);
        keyDropped = bundle.getBoolean(DROPPED);
    }

    @Override
    protected boolean build() {
        // Sets every cell to tile 2. Later fills overwrite it, so the order of the calls sets the
        // final tiles.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 2 );

        Painter.fill( this, 24, 14, 1, 1, 660);
        Painter.fill( this, 27, 20, 8, 1, 660);

        Painter.fill( this, 22, 16, 1, 11, 674);
        Painter.fill( this, 22, 27, 1, 1, 706);
        Painter.fill( this, 23, 27, 10, 1, 721);
        Painter.fill( this, 32, 28, 1, 8, 674);
        Painter.fill( this, 32, 36, 1, 1, 706);
        Painter.fill( this, 36, 36, 1, 1, 722);
        Painter.fill( this, 36, 22, 1, 14, 682);
        Painter.fill( this, 26, 16, 1, 4, 682);

        // These three floor blocks make one joined path. Cells x 23-25 span rows 19-26, x 23-35
        // span rows 25-26, and x 33-35 span rows 25-35. They overlap on rows 25-26.
        Painter.fill( this, 23, 19, 3, 8, 5);
        Painter.fill( this, 23, 25, 13, 2, 5);
        Painter.fill( this, 33, 25, 3, 11, 5);

        TileConstructs.paintInteriorWall(this);

        Painter.fill( this, 23, 15, 1, 1, 675);

        TileConstructs.paintInteriorWallSE(this);

        Painter.fill( this, 25, 15, 1, 1, 680);
        Painter.fill( this, 26, 20, 1, 1, 680);
        Painter.fill( this, 35, 21, 1, 1, 680);

        TileConstructs.paintInteriorWallSW(this);

        // Tile 121 is placed at two single cells inside the floor area.
        Painter.fill( this, 23, 17, 1, 1, 121);
        Painter.fill( this, 33, 23, 1, 1, 121);


        Painter.fill( this, 33, 36, 1, 1, 765+64);

        TileConstructs.paintNDoors(this);
        TileConstructs.paintSDoors(this);


        // Each exit writes its tile straight into the flat map array and saves that index in west,
        // north or south.
        map[924] = 781;
        west = 924;

        map[1234] = 781;
        north = 1234;

        map[1784] = 782+32;
        south = 1784;

        return true;
    }


    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        // Reports one mob, but createMobs places none. The only mob here is the pirate that press
        // adds.
        return 1;
    }

    @Override
    protected void createMobs() {

    }

    @Override
    public Actor respawner() {
        // With a null respawner, nothing is added back over time.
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
    public void press(int cell, Char ch ) {
        // The base press behaviour runs first on every step, whether or not the pirate spawns.
        super.press( cell, ch );

        // Carrying the idol summons a pirate, once
        if (Dungeon.hero.belongings.getItem(AncientIdol.class) != null) {
            // enteredArena turns the idol check into a one-time trigger. The loop runs once, so
            // exactly one pirate is spawned at cell 1334 and one message is logged.
            if (!enteredArena){
                for (int i=0; i < 1; i++) {
                    Pirate.spawnAt(1334);
                    GLog.i(  "You hear the sound of sharp steel being drawn somewhere in the dark."  );
                    enteredArena = true;
                }
            }
        }
    }

    private boolean outsideEntranceRoom(int cell) {
        // cell % WIDTH gives the column, so this is true for columns 0 to 4.
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {
        // The first skeleton key dropped here locks the arena door
        if (!keyDropped && item instanceof SkeletonKey) {
            // The flag is set before the effects, so a second key leaves the door as it is.
            keyDropped = true;

            CellEmitter.get(arenaDoor).start( Speck.factory( 8 ), 0.07f, 10 );
            set(arenaDoor, 17);
            // The changed cell is redrawn and the hero's view is worked out again.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
        }
        // The item is still dropped as usual in every case.
        return super.drop(item, cell);
    }

    @Override
    public String tileName( int tile ) {
        // Tiles 111 and 34 get names of their own. All other tiles fall back to the base class.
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
    public String tileDesc(int tile) {
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc( tile );
        }
    }

}
