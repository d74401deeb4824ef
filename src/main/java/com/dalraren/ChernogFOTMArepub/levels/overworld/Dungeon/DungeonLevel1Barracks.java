/*
 * Builds one fixed barracks room and stocks it with four chests holding equal gold. build first
 * fills the whole map with one tile, then paints walls, corners, interior floor, bunks and
 * furniture with Painter and TileConstructs, and sets the west transition cell. drop watches for
 * the first SkeletonKey dropped on the level and changes the tile at arenaDoor, only that once.
 * arenaDoor, enteredArena and keyDropped are written and read back through the bundle methods, so
 * they survive saving. tileName and tileDesc give their own text for a few tile ids and pass every
 * other id to Level.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class DungeonLevel1Barracks extends Level {

    {
        // An instance initializer runs after the Level constructor, so these colours and the view
        // distance replace whatever Level set for the new instance.
        color1 = 0x534f3e;
        color2 = 0xb9d661;
        viewDistance = 6;
    }

    private int arenaDoor;
    private boolean enteredArena = false;
    /**
     * Kept across saves, so the door change in drop happens once per level, not once per visit.
     */
    private boolean keyDropped = false;

    private int bottle;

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
        return Patch.generate(feeling == Feeling.CHASM ? 0.6f : 0.45f, 6);
    }

    /**
     * storeInBundle and restoreFromBundle must use the same key strings. Changing one stops older
     * saves from reading back that value.
     */
    private static final String DOOR = "door";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
        bundle.put(DROPPED, keyDropped);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt(DOOR);
        enteredArena = bundle.getBoolean(ENTERED);
        keyDropped = bundle.getBoolean(DROPPED);
    }

    @Override
    protected boolean build() {
        // Fill order matters because each later fill overwrites earlier tiles. The full-map fill
        // comes first, and the interior floor is laid before the TileConstructs helpers and the
        // furniture are drawn over it.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);
        Painter.fill(this, 43, 6, 4, 1, 660); //Roof
        Painter.fill(this, 41, 8, 1, 15, 674); //West wall
        Painter.fill(this, 41, 23, 1, 1, 706); //Southwest corner
        Painter.fill(this, 42, 23, 6, 1, 721); //South wall
        Painter.fill(this, 48, 23, 1, 1, 722); //Southeast corner
        Painter.fill(this, 48, 8, 1, 15, 682); //East wall
        Painter.fill(this, 42, 11, 6, 12, 5);
        TileConstructs.paintInteriorWall(this);
        Painter.fill(this, 42, 7, 1, 1, 675);
        TileConstructs.paintInteriorWallSE(this);
        Painter.fill(this, 47, 7, 1, 1, 680);
        TileConstructs.paintInteriorWallSW(this);
        Painter.fill(this, 35, 6, 1, 1, 121);
        Painter.fill(this, 41, 16, 1, 1, 766); //west wall exit
        TileConstructs.paintWDoors(this);
        Painter.fill(this, 42, 12, 1, 1, 731); //Left bunks
        Painter.fill(this, 46, 12, 1, 1, 731);
        Painter.fill(this, 42, 19, 1, 1, 731);
        Painter.fill(this, 46, 19, 1, 1, 731);
        TileConstructs.paintBed(this);
        Painter.fill(this, 44, 11, 1, 1, 702);
        Painter.fill(this, 44, 12, 1, 1, 718);
        Painter.fill(this, 45, 11, 1, 1, 703);
        Painter.fill(this, 45, 12, 1, 1, 719);
        // Cells are indexed as x + WIDTH * y, so this is column 42 of row 17, one step inside the
        // west wall at column 41.
        west = 42 + WIDTH * 17;
        map[west] = 813;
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
        // One random quantity is rolled and copied into all four chests. If the roll gives 7, each
        // chest holds 7 gold.
        Item prize = new Gold(Random.Int(1, 20));
        // drop returns the Heap it created, so the heap type can be set to CHEST right away on
        // that return value.
        drop(prize, 42 + WIDTH * 14).type = Heap.Type.CHEST; //bed top left
        drop(new Gold(prize.quantity), 47 + WIDTH * 14).type = Heap.Type.CHEST; //bed top right
        drop(new Gold(prize.quantity), 42 + WIDTH * 21).type = Heap.Type.CHEST; //bottom left
        drop(new Gold(prize.quantity), 47 + WIDTH * 21).type = Heap.Type.CHEST; //bottom right
    }

    @Override
    public int randomRespawnCell() {
        return -1;
    }

    @Override
    public void press(int cell, Char ch) {

        super.press(cell, ch);

    }

    private boolean outsideEntranceRoom(int cell) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {

        // The instanceof test together with keyDropped makes this a one-time reaction to the first
        // SkeletonKey dropped anywhere on the level, whatever cell it lands on.
        if (!keyDropped && item instanceof SkeletonKey) {

            keyDropped = true;

            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
            set(arenaDoor, 17);
            // set only changes the map data. updateMap redraws that cell, and Dungeon.observe then
            // recomputes what is visible now that the tile has changed.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
        }

        // The key is still dropped normally after the door change, so it ends up in a heap like
        // any other item.
        return super.drop(item, cell);
    }

    @Override
    public String tileName(int tile) {
        switch (tile) {
            case 111:
                return "Freezing cold water.";
            case 34:
                return "Fluorescent moss";
            default:
                return super.tileName(tile);
        }
    }

    @Override
    public String tileDesc(int tile) {

        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc(tile);
        }

    }

}
