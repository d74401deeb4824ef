/*
 * Builds a fixed, hand-painted bedroom whose only recorded exit is a south cell. One Bestiary mob
 * is placed at a fixed cell, no items are created, and nothing respawns. The door cell and two
 * flags are saved in and loaded from the bundle. The first SkeletonKey dropped here turns the
 * arenaDoor cell into tile 17 with a particle effect, then refreshes the map and the hero's view.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class DungeonLevel4NEBedroom extends Level {

    /**
     * Cell that drop() retiles. It is saved and restored through the bundle under DOOR.
     */
    private int arenaDoor;
    private int bottle;
    private boolean enteredArena = false;
    /**
     * Limits the door change in drop() to the first key. It is saved in the bundle, so the limit
     * holds across reloads.
     */
    private boolean keyDropped = false;

    /**
     * The store and restore methods share these keys, so they must match in both places.
     */
    private static final String ENTERED = "entered";
    private static final String DOOR = "door";
    private static final String DROPPED = "droppped";

    {
        // The instance initializer sets these base fields on every new instance.
        color1 = 0x534f3e;
        color2 = 0xb9d661;

        viewDistance = 6;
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
        // Sets the whole grid to tile 2 first. Each later fill overwrites earlier tiles at the
        // same cells, so the order of the calls matters.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 2 );

        Painter.fill( this, 20, 28, 1, 1, 660);
        Painter.fill( this, 23, 28, 2, 1, 660);
        Painter.fill( this, 27, 28, 1, 1, 660);

        Painter.fill( this, 18, 30, 1, 10, 674);

        Painter.fill( this, 21, 28, 1, 4, 682);
        Painter.fill( this, 25, 28, 1, 4, 682);

        Painter.fill( this, 18, 40, 1, 1, 706);
        Painter.fill( this, 19, 40, 10, 1, 721);
        Painter.fill( this, 29, 40, 1, 1, 722);

        Painter.fill( this, 22, 28, 1, 4, 674);
        Painter.fill( this, 26, 28, 1, 4, 674);
        Painter.fill( this, 29, 30, 1, 10, 682);

        // Three 2x4 blocks cover rows 33 to 36 at x 19-20, 23-24 and 27-28. The 10x4 block at rows
        // 36 to 39 shares row 36 with each of them and joins them into one area.
        Painter.fill( this, 19, 33, 2, 4, 5);
        Painter.fill( this, 23, 33, 2, 4, 5);
        Painter.fill( this, 27, 33, 2, 4, 5);
        Painter.fill( this, 19, 36, 10, 4, 5);

        TileConstructs.paintInteriorWall(this);

        Painter.fill( this, 19, 29, 1, 1, 675);
        Painter.fill( this, 22, 32, 1, 1, 675);
        Painter.fill( this, 26, 32, 1, 1, 675);

        TileConstructs.paintInteriorWallSE(this);

        Painter.fill( this, 28, 29, 1, 1, 680);
        Painter.fill( this, 21, 32, 1, 1, 680);
        Painter.fill( this, 25, 32, 1, 1, 680);

        TileConstructs.paintInteriorWallSW(this);

        // 765+64 gives tile 829 at x 19, row 40, on the bottom wall row.
        Painter.fill( this, 19, 40, 1, 1, 765+64);

        TileConstructs.paintSDoors(this);

        // Places tile 731 (699+32) at row 34, on the left column of each block.
        Painter.fill( this, 19, 34, 1, 1, 699+32);
        Painter.fill( this, 23, 34, 1, 1, 699+32);
        Painter.fill( this, 27, 34, 1, 1, 699+32);

        TileConstructs.paintBed(this);

        // The exit tile is written at a flat map index, and south records that same cell. No west
        // exit is set here.
        map[1970] = 782+32;
        south = 1970;

        return true;
    }


    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        // Matches the single mob that createMobs adds.
        return 1;
    }

    @Override
    protected void createMobs() {
        Mob mob;
        // The loop runs once. The do-while sets the fixed cell 1827, which is not -1, so it also
        // ends after one pass.
        for (int i=0; i < 1; i++) {
            mob = Bestiary.mob( Dungeon.depth);
            do {
                mob.pos = 1827;
            } while (mob.pos == -1);
            mobs.add( mob );
        }
    }

    @Override
    public Actor respawner() {
        // With a null respawner, nothing appears after the level is created.
        return null;
    }

    @Override
    protected void createItems() {
    }

    @Override
    public int randomRespawnCell() {
        // -1 means "no cell" for random respawns.
        return -1;
    }

    @Override
    public void press(int cell, Char ch ) {
        super.press( cell, ch );
    }

    private boolean outsideEntranceRoom(int cell) {
        // cell % WIDTH is the column, so this is true for columns 0 to 4.
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {
        // The first skeleton key dropped here locks the arena door
        if (!keyDropped && item instanceof SkeletonKey) {
            // The flag is set first, so later keys skip this block.
            keyDropped = true;

            CellEmitter.get(arenaDoor).start( Speck.factory( 8 ), 0.07f, 10 );
            set(arenaDoor, 17);
            // The changed cell is redrawn and the hero's view is worked out again, since the new
            // tile may change what can be seen.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
        }
        // The base class handles the drop in every case.
        return super.drop(item, cell);
    }

    @Override
    public String tileName( int tile ) {
        // Tiles 111 and 34 get names of their own. Every other tile falls back to the base class.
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
