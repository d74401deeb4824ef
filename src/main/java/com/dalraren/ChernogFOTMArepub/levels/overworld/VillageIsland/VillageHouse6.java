/*
 * Builds a bare level: a background fill, the 9x9 wall block, and an up entrance at 1375, with no
 * mobs or items created. Its only behaviour is in drop(). The first SkeletonKey dropped anywhere
 * sets keyDropped, shows sparks at arenaDoor and rewrites that cell to tile 17, and then the key
 * is dropped normally. keyDropped and arenaDoor are saved with the level, so the rewrite happens
 * only once.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class VillageHouse6 extends Level {
    private static final String DOOR	    = "door";
    private static final String ENTERED     = "entered";

    /**
     * Save keys read back by restoreFromBundle; a changed string no longer matches data saved
     * under the old one.
     */
    private static final String DROPPED     = "droppped";


    private boolean enteredArena;

    private boolean keyDropped;

    private int arenaDoor;
    private int bottle;


    public VillageHouse6() {
        color1 = 0x534F3E;
        color2 = 0xB9D661;
        viewDistance = 6;
        enteredArena = false;
        keyDropped = false;
    }

    @Override
    public String tilesTex() {
        return "tiles_placeholder.png";
    }

    @Override
    public String waterTex() {
        return "water2.png";
    }

    protected boolean[] water() {
        return Patch.generate( feeling == Feeling.CHASM ? 0.6f : 0.45f, 6);
    }

    @Override
    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle(bundle);
        bundle.put( DOOR, arenaDoor );
        bundle.put( ENTERED, enteredArena );
        bundle.put( DROPPED, keyDropped );
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt( DOOR );
        enteredArena = bundle.getBoolean( ENTERED );
        keyDropped = bundle.getBoolean( DROPPED );

    }

    @Override
    protected boolean build() {



        // Tile 6 covers the grid first, so the wall fill and the entrance tile written after it
        // take precedence in their cells.
        Painter.fill(this,0,0,WIDTH,HEIGHT,6);

        //paint walls
        Painter.fill(this, 21, 19, 9, 9, 17);

        // 1375 is (x=25, y=27), on the bottom edge of the wall block; 845 is written after the
        // walls so it replaces the wall tile there.
        this.up = 1375;

        map[up] = 845;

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


    private boolean outsideEntranceRoom(int cell){
        return cell % WIDTH < 5 ;
    }

    @Override
    public Heap drop(Item item, int cell){


        // Only the item type is checked, not the cell, so the key counts wherever it is dropped;
        // setting keyDropped first sends later keys down the plain path.
        if(!keyDropped && item instanceof SkeletonKey) {
            keyDropped = true;
            // arenaDoor holds the value loaded by restoreFromBundle, or 0 on a new level, since
            // only that method assigns it.
            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);

            set(arenaDoor,17);
            // GameScene.updateMap must follow set for the new tile at arenaDoor to be drawn.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();

        }

        // Every item reaches this call, the key included, so the key still ends up in a heap at
        // cell.
        return super.drop(item, cell);
    }



    /**
     * Custom names for tiles 111 and 34; other tiles use Level's naming.
     */
    @Override
    public String tileName(int tile) {
        switch (tile) {
            case 111:
                return "Freezing cold water.";
            case 34:
                return "Fluorescent moss";
        }
        return super.tileName(tile);
    }

    @Override
    public String tileDesc(int tile) {
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
        }
        return super.tileDesc(tile);
    }

}
