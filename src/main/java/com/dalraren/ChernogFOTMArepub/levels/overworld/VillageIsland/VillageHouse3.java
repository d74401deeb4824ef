/*
 * Builds a fixed hut interior, places the Propp villagers, and stages a small fire when an item
 * lands on a shelf tile. drop() catches any non-Note item dropped on a cell whose tile is 622 or
 * 48. The item flies from 925 to 974 and stays there, fire is seeded at 875, and 925 becomes 48.
 * press() completes the cycle: the next step finds 48 at 925, seeds fire again and restores 622.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Fire;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.ArnoldPropp;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.ProppChild;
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

public class VillageHouse3 extends Level {
    /**
     * Save keys; restoreFromBundle reads with the same constants, so renaming a string stops data
     * already saved under the old key from matching.
     */
    private static final String DOOR	    = "door";
    private static final String ENTERED     = "entered";

    private static final String DROPPED     = "droppped";


    private boolean enteredArena;

    /**
     * While false, drop() keeps intercepting shelf drops; the constructor clears it and only a
     * saved bundle can set it.
     */
    private boolean keyDropped;

    private int arenaDoor;
    private int bottle;


    public VillageHouse3() {
        color1 = 0x534F3E;
        color2 = 0xB9D661;
        viewDistance = 6;
        enteredArena = false;
        keyDropped = false;
    }

    @Override
    public String tilesTex() {
        return "master_tileset2.png";
    }

    @Override
    public String waterTex() {
        return "water2.png";
    }

    /**
     * The fill rate depends on feeling: 0.6 for CHASM, 0.45 otherwise.
     */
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



        // Everything starts as tile 6; each later fill overwrites only its own rectangle, so the
        // order of calls decides which tile wins where they overlap.
        Painter.fill(this,0,0,WIDTH,HEIGHT,6);

        //paint walls
        Painter.fill(this, 21, 19, 9, 9, 17);

        Painter.fill(this, 21, 14, 8, 1, 660);
        TileConstructs.paintHutInteriorWall(this);
        Painter.fill(this, 29, 14, 1, 1, 660);
        Painter.fill(this, 29, 15, 1, 1, 676);
        Painter.fill(this, 29, 16, 1, 1, 692);
        Painter.fill(this, 29, 17, 1, 1, 708);
        Painter.fill(this, 29, 18, 1, 1, 724);

        //paint bookshelves
        Painter.fill(this, 24, 16, 1, 1, 589);
        Painter.fill(this, 25, 16, 1, 1, 590);
        Painter.fill(this, 26, 16, 1, 1, 591);
        Painter.fill(this, 24, 17, 1, 1, 605);
        Painter.fill(this, 25, 17, 1, 1, 606);
        Painter.fill(this, 26, 17, 1, 1, 607);
        Painter.fill(this, 24, 18, 1, 1, 621);
        Painter.fill(this, 25, 18, 1, 1, 622);
        Painter.fill(this, 26, 18, 1, 1, 623);
        //paint doors
        Painter.fill(this, 22, 19, 1, 1, 731);
        Painter.fill(this, 28, 19, 1, 1, 731);

        //Paint bed
        TileConstructs.paintBed(this);
        //Paint fireplace
        Painter.fill(this, 29, 24, 1, 4, 734);
        //Paint table
        Painter.fill(this, 23, 23, 1, 1, 683);
        Painter.fill(this, 24, 24, 1, 1, 667);
        Painter.fill(this, 22, 23, 1, 1, 667);
        TileConstructs.paintTable(this);

        // 1375 is (x=25, y=27), on the bottom row of the 9x9 wall block filled above; writing 814
        // after that fill replaces the wall tile there.
        this.south = 1375;
        map[south] = 814;


        return true;

    }

    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        return 1;
    }

    /**
     * Three spawn calls: ArnoldPropp once and ProppChild twice.
     */
    @Override
    protected void createMobs() {
        ArnoldPropp.spawn(this);
        ProppChild.spawn(this);
        ProppChild.spawn(this);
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
        // The shelf check below ignores cell and ch, so a step by any character on any cell
        // restores a burnt shelf.
        super.press(cell, ch);
        // Cell 875 (x=25, y=17) is the shelf tile above 925 (x=25, y=18). Cell 925 is reset to
        // 622, the tile build gives it. updateMap must follow set, or the change is not drawn.
        // Only a burnt shelf (48, left by drop()) is relit and restored, not every step.
        if (map[925] == 48) {
            GameScene.add(Blob.seed(875, 4000, Fire.class));
            set(925, 622);
            GameScene.updateMap(925);
            Dungeon.observe();
        }

    }

    /**
     * True when the column (cell % WIDTH) is 0 to 4; with a width of 50, cell 103 (column 3) gives
     * true and 925 (column 25) gives false.
     */
    private boolean outsideEntranceRoom(int cell){
        return cell % WIDTH < 5 ;
    }

    @Override
    public Heap drop(Item item, int cell){

        // The test reads the tile at the drop cell, not the cell number, so any cell holding 622
        // or 48 triggers it; Note items, or keyDropped restored as true, fall through to the
        // normal drop.
        if(!keyDropped && !(item instanceof Note) && (Dungeon.level.map[cell] == 622 || Dungeon.level.map[cell] == 48))  {
            // circleBack runs before 925 is changed, so the item is already resting at 974 when
            // the tile becomes 48.
            circleBack(925, item);
            GameScene.add(Blob.seed(875, 4000, Fire.class));
            set(925, 48);
            GameScene.updateMap(925);
            Dungeon.observe();
            CellEmitter.get(925).start(Speck.factory(8), 0.07f, 10);
            // The item lies at 974 alone, so the heap there is the one returned.
            return Dungeon.level.heaps.get( 974 );
        }

        return super.drop(item, cell);
    }

    /**
     * Animates the item from 'from' to 974 with a MissileSprite recycled from the hero sprite's
     * parent group, then drops it at 974. That drop goes through Dungeon.level, so it re-enters
     * this override when this is the current level, and 974 must not hold 622 or 48.
     */
    private void circleBack(int from, Item item){
        ((MissileSprite) Dungeon.hero.sprite.parent.recycle( MissileSprite.class )).
                reset( from, 974, item, null );
        Dungeon.level.drop(item, 974).sprite.drop();

    }


    /**
     * Custom names for tiles 111 and 34; any other tile falls back to Level's name.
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
