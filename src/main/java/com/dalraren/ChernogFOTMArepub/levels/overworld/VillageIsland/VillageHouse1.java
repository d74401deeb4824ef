/*
 * Builds a one-room house interior with a villager NPC and a bookshelf tile that catches dropped
 * items. build() paints the room on a grid filled with tile 6. drop() catches a non-Note item
 * landing on tile 622 or 48 while keyDropped is false: it flies the item to cell 974 through
 * circleBack(), seeds fire at 875 and marks cell 925 as 48. press() later relights the fire and
 * restores 925 to 622; fireReset() does the same restore without fire. arenaDoor and the two flags
 * are saved and restored through the bundle.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Fire;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.BlaisVadim;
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

public class VillageHouse1 extends Level {
    {
        // Sets the display colors and a sight radius of 6 and clears both flags before any saved
        // state is restored.
        color1 = 0x534f3e;
        color2 = 0xb9d661;
        viewDistance = 6;
        exited = false;
        keyDropped = false;
    }

    private static final String DOOR    = "door";
    private static final String EXITED = "exited";
    /**
     * Keep this key spelled exactly as it is, or flags saved under it can no longer be found.
     */
    private static final String DROPPED= "droppped";


    private int arenaDoor;

    private boolean exited;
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

    /**
     * DOOR, EXITED and DROPPED must be read back under these same keys in restoreFromBundle.
     */
    public void storeInBundle( Bundle bundle ) {
        super.storeInBundle( bundle );
        bundle.put( DOOR, arenaDoor );
        bundle.put( EXITED, exited );
        bundle.put( DROPPED, keyDropped );
    }

    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt ( DOOR );
        exited = bundle.getBoolean ( EXITED );
        keyDropped = bundle.getBoolean ( DROPPED );
    }

    @Override
    protected boolean build() {

        // Tile 6 covers the whole map first, so every cell outside the painted room stays 6.
        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 6);

        //inside
            Painter.fill( this, 21, 19, 9, 9, 17 );
            // The row 14 strip goes down before paintHutInteriorWall. The column 29 cells for rows
            // 14 to 18 come after it, so they replace whatever the helper left there.
            Painter.fill( this, 21, 14, 8, 1, 660 );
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
            Painter.fill( this, 25, 18, 1, 1, 622);
            // (25,18) gets 622, the same tile id drop() watches for and that press() and
            // fireReset() restore at cell 925.
            Painter.fill( this, 26, 18, 1, 1, 623);
            //beds
            Painter.fill( this, 22, 19, 1, 1, 731 );
            Painter.fill( this, 26, 19, 1, 1, 731 );
            TileConstructs.paintBed(this);
            // Both 731 beds are placed before paintBed runs; the 734 cells painted after it
            // override what the helper wrote in those spots.
            Painter.fill( this, 25, 19, 1, 1, 734 );
            Painter.fill( this, 29, 24, 1, 4, 734 );
            //tables
            Painter.fill( this, 23, 23, 1, 1, 683);
            Painter.fill( this, 24, 24, 1, 1, 667);
            //chairs
            Painter.fill( this, 22, 23, 1, 1, 667);
            TileConstructs.paintTable(this);

        //Doors
        south = 1375;
        // south and north are flat map indices of the two doors.
        map[south]=814;
        north = 1026;
        map[north]=747;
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
        //spawn NPC
         BlaisVadim.spawn(this);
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

        // Always returns -1 rather than a map cell.
        return -1;
    }

    @Override
    public void press( int cell, Char ch ) {
        super.press( cell, ch );

        // Only a burnt shelf (48, left by drop()) is relit and restored, not every step.
        if ( map[925] == 48 ) {
            // Fire is seeded at 875 with 4000, and cell 925 goes back to 622, so the next matching
            // drop can set the trap off again.
            GameScene.add( Blob.seed( 875, 4000, Fire.class ) );
            set( 925, 622 );
            GameScene.updateMap(925);
            Dungeon.observe();
        }
    }

    public void fireReset() {
        set( 925, 622 );
        GameScene.updateMap(925);
        Dungeon.observe();
    }



    private boolean outsideEntranceRoom( int cell ) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {
        // The trap acts only while keyDropped is false, never for a Note, and only when the target
        // tile is 622 or the burnt 48. For example, a potion dropped on a 622 cell goes to 974,
        // fire is seeded at 875, 925 becomes 48, and specks burst from it.
        if ( !keyDropped && !(item instanceof Note) && (Dungeon.level.map[cell] == 622 || Dungeon.level.map[cell] == 48)) {
            circleBack(925, item);
            GameScene.add(Blob.seed(875, 4000, Fire.class));
            set(925, 48);
            GameScene.updateMap(925);
            Dungeon.observe();
            CellEmitter.get(925).start(Speck.factory(8), 0.07f, 10);
            // The item lies at 974 alone, so the heap there is the one returned.
            return Dungeon.level.heaps.get( 974 );
        }
        // Any other drop takes Level's normal path at the requested cell.
        return super.drop( item, cell );
    }
    /**
     * A MissileSprite recycled from the hero sprite's parent group flies from the given cell to
     * 974 carrying the item. The item is then put on the level at 974 and its heap sprite plays
     * the drop animation, so the item lands at 974 wherever it was aimed.
     */
    private void circleBack( int from, Item item ) {

        ((MissileSprite) Dungeon.hero.sprite.parent.recycle( MissileSprite.class )).
                reset( from, 974, item, null );
        Dungeon.level.drop( item, 974 ).sprite.drop();

    }

    @Override
    public String tileName( int tile ) {
        switch (tile) {
            // Only tiles 34 and 111 get names here; others use Level's names.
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
        switch (tile) {
            // Only tile 1 has a custom description.
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc( tile );
        }
    }
}
