/*
 * Builds a one-room family house whose bookshelf tile catches dropped items and sets off fire.
 * build() lays the room on a grid of tile 6 with a single south door. createMobs() spawns two
 * adults and five calls' worth of children. drop() and press() run the shelf trap: a non-Note item
 * landing on tile 622 or 48 while keyDropped is false burns cell 925 to 48, and the next press
 * relights fire at 875 and restores 622. Besides the level's own fields, the bundle also carries
 * the class-wide CornelisuAllan.exit value.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Fire;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AllanChild;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllan;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.SaraAllan;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.Note;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.MissileSprite;
import com.dalraren.utils.Bundle;

public class VillageHouse2 extends Level {
    {
        // Colors, a sight radius of 6 and both flags are set here, before restoreFromBundle can
        // overwrite the flags.
        color1 = 0x534f3e;
        color2 = 0xb9d661;
        viewDistance = 6;
        enteredArena = false;
        keyDropped = false;
    }

    private static final String DOOR    = "door";
    private static final String ENTERED = "entered";
    /**
     * Keep this key string unchanged, or saved flags can no longer be read.
     */
    private static final String DROPPED= "droppped";
    private static final String EXIT = "cornelisu exit";


    private int arenaDoor;

    private boolean enteredArena;
    private boolean keyDropped;

    private int bottle;

    @Override
    public String tilesTex() {
        return "master_tileset2.png";
    }

    @Override
    public String waterTex() {
        return "water2.png";
    }

    protected boolean[] water() {
        return Patch.generate(feeling == Level.Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle( bundle );
        // Level state is written by super first, then this level's fields under their keys.
        bundle.put( DOOR, arenaDoor );
        bundle.put( ENTERED, enteredArena );
        bundle.put( DROPPED, keyDropped );
        // Cornelisu's leaving for the cave outlasts him here.
        bundle.put( EXIT, CornelisuAllan.exit );
    }

    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt ( DOOR );
        enteredArena = bundle.getBoolean ( ENTERED );
        keyDropped = bundle.getBoolean ( DROPPED );
        // This assigns a static field, so loading this level changes CornelisuAllan.exit for every
        // reader, not only this house.
        CornelisuAllan.exit = bundle.getBoolean ( EXIT );
    }

    @Override
    protected boolean build() {

        // Every cell starts as 6; later fills replace it only inside the room.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6);

        //inside
            Painter.fill( this, 21, 19, 9, 9, 17 );
            //bedsheet banner thing
            Painter.fill( this, 21, 14, 8, 1, 660 );
            // paintHutInteriorWall runs after the row 14 strip, and the column 29 cells set next
            // override whatever it leaves there.
            TileConstructs.paintHutInteriorWall(this);
            Painter.fill( this, 29, 14, 1, 1, 660 );
            Painter.fill( this, 29, 15, 1, 1, 676 );
            Painter.fill( this, 29, 16, 1, 1, 692 );
            Painter.fill( this, 29, 17, 1, 1, 708 );
            Painter.fill( this, 29, 18, 1, 1, 724 );
            //bookshelf
            Painter.fill( this, 24, 16, 1, 1, 589);
            Painter.fill( this, 25, 16, 1, 1, 590);
            Painter.fill( this, 26, 16, 1, 1, 591);
            Painter.fill( this, 24, 17, 1, 1, 605);
            Painter.fill( this, 25, 17, 1, 1, 606);
            Painter.fill( this, 26, 17, 1, 1, 607);
            Painter.fill( this, 24, 18, 1, 1, 621);
            // (25,18) gets 622, the tile drop() treats as the trap shelf and that press() restores
            // at 925.
            Painter.fill( this, 25, 18, 1, 1, 622);
            Painter.fill( this, 26, 18, 1, 1, 623);
            //beds
            Painter.fill( this, 22, 19, 1, 1, 731 );
            // Here the second bed is at x 28; both 731 cells are in place before paintBed runs.
            Painter.fill( this, 28, 19, 1, 1, 731 );
            TileConstructs.paintBed(this);
            Painter.fill( this, 29, 24, 1, 4, 734 );
            //tables
            Painter.fill( this, 23, 23, 1, 1, 683);
            Painter.fill( this, 24, 24, 1, 1, 667);
            //chairs
            Painter.fill( this, 22, 23, 1, 1, 667);
            TileConstructs.paintTable(this);

        //Doors
        south = 1375;
        // south is the flat map index of the only door this build sets.
        map[south]=814;
        return true;
    }

    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        return 1;
    }

    protected void createMobs() {
        //spawn NPCs
         SaraAllan.spawn(this);
         // AllanChild.spawn is called five times in a row, after one call each for SaraAllan and
         // CornelisuAllan; nMobs still returns 1.
         CornelisuAllan.spawn(this);
         AllanChild.spawn(this);
         AllanChild.spawn(this);
         AllanChild.spawn(this);
         AllanChild.spawn(this);
         AllanChild.spawn(this);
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

        // Returns -1 instead of a map cell, whatever the state.
        return -1;
    }

    @Override
    public void press( int cell, Char ch ) {
        super.press( cell, ch );

        // Only a burnt shelf (48, left by drop()) is relit and restored, not every step.
        if ( map[925] == 48 ) {
            // Relights fire at 875 with 4000 and resets 925 to 622, so the shelf can catch another
            // item.
            GameScene.add( Blob.seed( 875, 4000, Fire.class ) );
            set( 925, 622 );
            GameScene.updateMap(925);
            Dungeon.observe();
        }
    }



    private boolean outsideEntranceRoom( int cell ) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {
        // The trap needs keyDropped false, an item that is not a Note, and a target tile of 622 or
        // 48. For example, an item dropped onto a shelf already burnt to 48 still sets it off.
        if ( !keyDropped && !(item instanceof Note) && (Dungeon.level.map[cell] == 622 || Dungeon.level.map[cell] == 48)) {
            circleBack(925, item);
            GameScene.add(Blob.seed(875, 4000, Fire.class));
            set(925, 48);
            GameScene.updateMap(925);
            Dungeon.observe();
            // Starts a particle burst at 925 while that tile shows 48.
            CellEmitter.get(925).start(Speck.factory(8), 0.07f, 10);
            // The item lies at 974 alone, so the heap there is the one returned.
            return Dungeon.level.heaps.get( 974 );
        }
        // All other drops use Level's handling at the requested cell.
        return super.drop( item, cell );
    }
    /**
     * Shows the item flying from the given cell to 974 with a recycled MissileSprite, then drops
     * it on the level at 974 and plays the heap sprite's drop animation.
     */
    private void circleBack( int from, Item item ) {

        ((MissileSprite) Dungeon.hero.sprite.parent.recycle( MissileSprite.class )).
                reset( from, 974, item, null );
        Dungeon.level.drop( item, 974 ).sprite.drop();

    }

    @Override
    public String tileName( int tile ) {
        // Only tiles 34 and 111 get custom names; every other id uses Level.tileName.
        switch (tile) {
            case 34:
                return "Fluorescent moss";
            case 111:
                return "Freezing cold water.";
            default:
                return super.tileName( tile );
        }
    }

    @Override
    public String tileDesc(int tile) {
        // Only tile 1 has a custom description here.
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc( tile );
        }
    }
}
