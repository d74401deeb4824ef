/*
 * Builds a fixed overworld level that covers its whole grid with one tile, calls the spawn helpers
 * of two classes from the npcs package, and adds no items, decoration or respawning. Its own state
 * is the arena door cell and two flags, which storeInBundle and restoreFromBundle save and reload
 * under matching keys. Dropping the first skeleton key starts an effect at the door cell, rewrites
 * its tile, refreshes the map and view, and then lets the ordinary drop go ahead.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.TommyTwoTorreeal;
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

public class Tutorial extends Level {

    /**
     * Bundle keys: restoreFromBundle must read the same strings that storeInBundle writes, so
     * renaming one breaks loading of saved levels.
     */
    private static final String DOOR = "door";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";


    /**
     * Cell index that drop rewrites; in this class it gets a value only from restoreFromBundle.
     */
    private int arenaDoor;
    private int bottle;

    private boolean enteredArena = false;
    /**
     * Makes sure only the first skeleton key drop changes the door; it is saved so a reload does
     * not repeat the change.
     */
    private boolean keyDropped = false;

    {
        color1 = 0x534f3e;
        color2 = 0xb9d661;

        viewDistance = 20;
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
        return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    @Override
    public void storeInBundle( Bundle bundle ) {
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

        // Painter.fill takes x, y, width and height, so this covers every cell with tile 5; build
        // then returns true in every case.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 5 );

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

        // Placement is left to each class's static spawn method, which is handed this level.
        TommyTwoTorreeal.spawn(this);
        Labrador.spawn(this);

    }

    @Override
    public Actor respawner() {
        // No respawner actor is supplied for this level.
        return null;
    }

    @Override
    protected void createItems() {

    }

    @Override
    public int randomRespawnCell() {
        // Returns -1 instead of a cell index, so no respawn cell is offered.
        return -1;
    }

    @Override
    public void press(int cell, Char ch) {
        super.press(cell, ch);
        // Set after the base press handling, on every press by any character, not only the hero.
        Statistics.tutorialShown = true;
    }

    private boolean outsideEntranceRoom(int cell) {
        return (cell % WIDTH) < 5;
    }

    @Override
    public Heap drop( Item item, int cell ) {

        // The first skeleton key dropped opens the arena door
        if(!keyDropped && ((item instanceof SkeletonKey))) {
            // Set before the effects run, so any later skeleton key drop skips this branch.
            keyDropped = true;
            CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
            set( arenaDoor, 17 );
            // The tile changes after the level is drawn, so the cell is redrawn and the hero's
            // view refreshed to show the new tile at once.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
        }
        // The key still lands as a normal heap at the drop cell; the door change happens alongside
        // the drop.
        return super.drop( item, cell );
    }

    @Override
    public String tileName( int tile ) {
        String name;
        switch (tile) {
            // Only these ids get names specific to this level; any other tile falls through to the
            // base Level name.
            case 34:
                name = "Fluorescent moss";
                break;
            case 111:
                name = "Freezing cold water.";
                break;
            default:
                name = super.tileName( tile );
        }
        return name;
    }

    @Override
    public String tileDesc(int tile) {
        String desc;
        switch (tile) {
            // Only tile 1 gets its own description here; all others use the base text.
            case 1:
                desc = "From the looks of things, a great many documents were burned here.";
                break;
            default:
                desc = super.tileDesc(tile);
        }
        return desc;
    }
}
