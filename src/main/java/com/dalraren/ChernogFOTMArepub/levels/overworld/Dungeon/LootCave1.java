/*
 * Builds a small fixed walled cave with a note, a golden orb and two chests holding equal gold. It
 * also places a corpse actor, depending on the static flag CornelisuAllan.exit. build paints walls
 * and floor and sets the south exit; createMobs and press both place the corpse, and
 * corpseSpawned, saved in the bundle, keeps press from adding it again. drop watches for the first
 * skeleton key and rewrites the tile at arenaDoor when one arrives.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllan;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllanCorpse;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.Note;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class LootCave1 extends Level {

    private static final String DOOR = "door";
    private static final String ENTERED = "entered";
    /**
     * Bundle key for keyDropped; saved games hold the flag under this exact spelling, so changing
     * it would lose the saved value on load.
     */
    private static final String DROPPED = "droppped";
    private static final String SPAWNED = "spawned";

    /**
     * Cell whose tile drop rewrites to 17 on the first skeleton key; here it is only read back
     * from the bundle under DOOR.
     */
    private int arenaDoor;
    private boolean enteredArena = false;
    private boolean keyDropped = false;
    /**
     * Guards the press path so the hero's later steps do not try to place the corpse again; saved
     * so a reload keeps the result.
     */
    private boolean corpseSpawned = false;
    private int bottle;

    public LootCave1() {
        color1 = 0x534F3E;
        color2 = 0xB9D661;
        viewDistance = 6;
    }


    public String tilesTex() {
        return "master_tileset1.png";
    }

    public String waterTex() {
        return "water2.png";
    }

    @Override
    protected boolean[] water() {
        // Patch coverage is 0.60 on a chasm-feeling level and 0.45 otherwise, with 6 passed as the
        // second argument.
        return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
        bundle.put(DROPPED, keyDropped);
        bundle.put(SPAWNED, corpseSpawned);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        arenaDoor = bundle.getInt(DOOR);
        enteredArena = bundle.getBoolean(ENTERED);
        keyDropped = bundle.getBoolean(DROPPED);
        corpseSpawned = bundle.getBoolean(SPAWNED);
    }
    @Override
    protected boolean build() {
        // Every cell starts as tile 2; the later fills paint walls from (41,14) to (48,23) and the
        // 6x4 floor at (42..47,19..22), and each fill overwrites whatever an earlier step put on
        // the same cell.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);
        
        Painter.fill(this, 43, 14, 4, 1, 660); //top room
        Painter.fill(this, 41, 16, 1, 7, 674); //left room
        Painter.fill(this, 41, 23, 1, 1, 706);
        Painter.fill(this, 42, 23, 6, 1, 721); //bottom room
        Painter.fill(this, 48, 23, 1, 1, 722);
        Painter.fill(this, 48, 16, 1, 7, 682); //right room
        
        Painter.fill(this, 42, 19, 6, 4, 5); //inside
        TileConstructs.paintInteriorWall(this);
        Painter.fill(this, 42, 15, 1, 1, 675);
        TileConstructs.paintInteriorWallSE(this);
        Painter.fill(this, 47, 15, 1, 1, 680);
        TileConstructs.paintInteriorWallSW(this);
        Painter.fill(this, 43, 23, 1, 1, 829);
        TileConstructs.paintSDoors(this);

        // 1144 is (44,22), the bottom floor row, so the south exit sits inside the room against
        // the bottom wall and is drawn with tile 814.
        south = 1144;
        map[south] = 814;

        return true;
    }

    @Override
    protected void decorate() {
    }

    @Override
    public int nMobs() {
        return  1;
    }

    @Override
    protected void createMobs() {
        // The flag is copied from exit before spawning, so while exit is still false press can
        // still place the corpse later; spawn(this) runs in both cases.
        corpseSpawned = CornelisuAllan.exit;
        CornelisuAllanCorpse.spawn(this);
    }

    @Override
    public Actor respawner() {
        return null;
    }

    @Override
    protected void createItems() {

        // The note lands at 1044, (44,20), and the orb at 1095, (45,21), both on the floor.
        drop( new Note(), 1044);


        drop( new GoldenOrb(), 1095);

        // Gold of one amount from Random.Int(1, 20) goes into each of the chests at (42,21) and
        // (47,21).
        Item item = new Gold(Random.Int(1, 20));
        // drop returns the Heap, so its type is switched to CHEST right after placement; the
        // second chest reuses item.quantity, so a roll of 7 puts 7 gold in each.
        drop( item, 1092).type = Heap.Type.CHEST;
        drop( new Gold(item.quantity), 1097).type = Heap.Type.CHEST;
    }

    @Override
    public int randomRespawnCell() {
        return -1;
    }

    @Override
    public void press(int cell, Char ch) {

        super.press(cell, ch);

        // Once Cornelisu has left the village for this cave, the hero finds him here.
        if (!corpseSpawned && CornelisuAllan.exit && ch == Dungeon.hero) {
            // 994 is (44,19), the top floor row; the flag turns true only on a non-null result, so
            // a failed placement is tried again on the hero's next press.
            corpseSpawned = CornelisuAllanCorpse.spawnAt( 994 ) != null;
        }
    }

    private boolean outsideEntranceRoom( int cell ) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop( Item item, int cell ) {
        // keyDropped flips before the tile change, so only the first skeleton key sets off the
        // effect; every item, key or not, still goes through super.drop.
        if (!keyDropped && item instanceof SkeletonKey) {

            keyDropped = true;

            // Particles burst at the door cell, then its tile becomes 17, and updateMap plus
            // observe redraw that cell and refresh the hero's view.
            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
            set(arenaDoor, 17);
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();

        }

        return super.drop(item, cell);
    }

    public String tileName( int tile ) {
        // Only tiles 34 and 111 get names of their own here; every other tile falls through to
        // Level, as tileDesc does for all but tile 1.
        switch (tile) {
            case 34:
                return "Fluorescent moss";

            case 111:
                return "Freezing cold water.";

            default:
                return super.tileName( tile );
        }
    }

    public String tileDesc(int tile) {
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";

            default:
                return super.tileDesc(tile);
        }
    }

}
