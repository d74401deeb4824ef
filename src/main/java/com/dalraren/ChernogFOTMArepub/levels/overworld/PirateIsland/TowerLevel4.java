/*
 * Defines a fixed-layout tower floor. build paints a hand-placed map and marks one down-stairs
 * cell, and createMobs places three named characters. respawner and randomRespawnCell are stubbed
 * to null and -1. The only live behaviour is in drop: the first SkeletonKey dropped anywhere on
 * the level rewrites the tile at arenaDoor and refreshes the view, and keyDropped keeps this to
 * one time. arenaDoor, enteredArena and keyDropped go through the bundle, so that state survives a
 * save and reload.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Exxoh;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AeliseSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.MadAdmiral;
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

public class TowerLevel4 extends Level {

    /**
     * Bundle keys. storeInBundle and restoreFromBundle must use the same key for each field, or
     * the restore reads a different entry.
     */
    private static final String DOOR = "door";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";

    {
        color1 = 0x534f3e;
        color2 = 0xb9d661;

        viewDistance=6;
    }

    /**
     * Cell index (row * WIDTH + column) of the door tile that drop rewrites. It is persisted under
     * DOOR.
     */
    private int arenaDoor;
    private int bottle;

    private boolean enteredArena;
    /**
     * Set once a key has changed the door tile. It is persisted so that a reloaded level does not
     * repeat the change.
     */
    private boolean keyDropped;



    @Override
    public String tilesTex() {
        return "master_tileset3.png";
    }

    @Override
    public String waterTex() {
        return "water2.png";
    }

    @Override
    protected boolean[] water() {
        // Passes a starting fraction of 0.60 for a CHASM feeling and 0.45 otherwise, with 6 as
        // Patch.generate's second argument.
        return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
    }

    @Override
    public void storeInBundle( Bundle bundle ) {

        // Superclass state is written first, and restoreFromBundle reads in the same order.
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
        // Covers the whole grid with one tile, which the later fills and TileConstructs calls
        // paint over. Where two writes hit the same cell the later one wins, so reordering these
        // lines changes the map.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2); // Outline
        Painter.fill(this, 13, 27, 8, 1, 660);
        Painter.fill(this, 11, 29, 1, 9, 674);
        Painter.fill(this, 11, 38, 1, 1, 706);
        Painter.fill(this, 12, 38, 10, 1, 721);
        Painter.fill(this, 22, 38, 1, 1, 722);
        Painter.fill(this, 22, 29, 1, 9, 682);
        Painter.fill(this, 12, 32, 10, 6, 5);
        TileConstructs.paintInteriorWall(this);
        Painter.fill(this, 12, 28, 1, 1, 675);
        Painter.fill(this, 21, 28, 1, 1, 680);
        TileConstructs.paintInteriorWallSE(this);
        TileConstructs.paintInteriorWallSW(this);
        TileConstructs.paintFloorStairs(this);
        TileConstructs.paintCliffStairs(this);


        // A cell index is row * WIDTH + column, so this is row 36, column 16.
        down = 36 * WIDTH + 16;
        map[down] = 797;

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
        MadAdmiral.spawn(this);
        Exxoh.spawn(this);
        AeliseSeeline.spawn(this);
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
    public void press(int cell, Char ch) {

        super.press(cell, ch);
    }

    /**
     * True for columns 0 to 4. For example, cell = 3 * WIDTH + 4 gives cell % WIDTH = 4 and
     * returns true, while column 5 returns false.
     */
    private boolean outsideEntranceRoom( int cell ) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop( Item item, int cell ) {

        // Only the first SkeletonKey triggers this, because keyDropped blocks any later key. The
        // drop cell is not checked, so dropping the key anywhere on the level works.
        if (!keyDropped && item instanceof SkeletonKey) {

            keyDropped = true;

            // The effect and the tile change come before GameScene.updateMap and Dungeon.observe,
            // so the redrawn map and the hero's view both show the new tile.
            CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
            set( arenaDoor, 17 );
            GameScene.updateMap( arenaDoor );
            Dungeon.observe();
        }

        // Runs for every item, the key included, so the key still lands in a heap on the cell.
        return super.drop( item, cell );
    }

    @Override
    public String tileName( int tile ) {
        // Tile ids that are not listed fall back to Level's names.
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
                return super.tileDesc(tile);
        }
    }

}
