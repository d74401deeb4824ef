/*
 * Builds one fixed tall hall with a tower, torches, grass patches and a cliff edge along its south
 * side, sets its down, east and up transition cells, and clears Perform.ides. press shows the
 * location banner once, and when a character steps onto row 20 while Perform.ides is true, it
 * turns a block of cells just above that row into floor and grass. It also shakes the camera,
 * throws dust and logs a message. The saved entered flag keeps that opening to a single time. As
 * in the barracks, the first SkeletonKey dropped here changes the tile at arenaDoor. The four
 * flags and arenaDoor are saved and restored through the bundle.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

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
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.music.Perform;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;

public class DungeonLevel1Hallway extends Level {

    {
        color1 = 0x534f3e;
        color2 = 0xb9d661;
        viewDistance = 6;
    }

    private int arenaDoor;
    /**
     * Saved in the bundle, so once the wall has opened, press never opens it again, even after the
     * level is reloaded.
     */
    private boolean entered = false;
    private boolean keyDropped = false, bannerShown = false;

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
     * These key strings tie storeInBundle to restoreFromBundle. Renaming one makes older saves
     * come back with that field at its default.
     */
    private static final String DOOR = "door";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";
    private static final String SHOWN = "shown1";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, entered);
        bundle.put(DROPPED, keyDropped);
        bundle.put(SHOWN, bannerShown);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        arenaDoor = bundle.getInt(DOOR);
        entered = bundle.getBoolean(ENTERED);
        keyDropped = bundle.getBoolean(DROPPED);
        bannerShown = bundle.getBoolean(SHOWN);
    }

    @Override
    protected boolean build() {
        // Each later fill overwrites earlier tiles, so painting order decides the final map. The
        // whole map is filled first, then the walls, then the interior floor, then the details on
        // top.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);
        Painter.fill(this, 34, 4, 4, 1, 660); //Roof
        Painter.fill(this, 32, 6, 1, 33, 674); //West wall
        Painter.fill(this, 32, 39, 1, 1, 706); //Southwest corner
        Painter.fill(this, 33, 39, 6, 1, 721); //South wall
        Painter.fill(this, 39, 39, 1, 1, 722); //Southeast corner
        Painter.fill(this, 39, 6, 1, 33, 682); //East wall
        Painter.fill(this, 33, 9, 6, 30, 5);
        TileConstructs.paintInteriorWall(this);
        Painter.fill(this, 33, 5, 1, 1, 675);
        TileConstructs.paintInteriorWallSE(this);
        Painter.fill(this, 38, 5, 1, 1, 680);
        TileConstructs.paintInteriorWallSW(this);
        Painter.fill(this, 33, 14, 1, 1, 266); //Torch
        Painter.fill(this, 36, 14, 1, 1, 266); //Torch
        TileConstructs.paintTower(this);
        Painter.fill(this, 34, 20, 4, 1, 247); //Alt grass
        Painter.fill(this, 35, 20, 2, 1, 248); //Alt grass
        Painter.fill(this, 35, 7, 1, 1, 121);
        Painter.fill(this, 39, 10, 1, 1, 767); //east wall exit
        TileConstructs.paintEDoors(this);
        TileConstructs.paintCliffStairs(this);
        // These three fills replace the south-wall tiles painted above along row 39, from column
        // 33 to 38, with cliff tiles. The corners at columns 32 and 39 stay as they were.
        Painter.fill(this, 33, 39, 1, 1, 829); //Cliff
        Painter.fill(this, 34, 39, 4, 1, 830); //Cliff
        Painter.fill(this, 38, 39, 1, 1, 831); //Cliff
        Painter.fill(this, 34, 34, 1, 1, 246); //Alt grass
        Painter.fill(this, 33, 35, 1, 1, 246); //Alt grass
        Painter.fill(this, 35, 35, 1, 1, 246); //Alt grass
        Painter.fill(this, 34, 36, 1, 1, 246); //Alt grass
        Painter.fill(this, 34, 23, 1, 1, 251); //Alt grass
        Painter.fill(this, 36, 23, 1, 1, 251); //Alt grass
        Painter.fill(this, 35, 24, 1, 1, 251); //Alt grass
        Painter.fill(this, 37, 25, 1, 1, 251); //Alt grass
        Painter.fill(this, 33, 27, 1, 1, 251); //Alt grass
        Painter.fill(this, 34, 28, 1, 1, 251); //Alt grass
        Painter.fill(this, 38, 32, 1, 1, 251); //Alt grass
        Painter.fill(this, 36, 33, 1, 1, 251); //Alt grass
        // This later fill wins, so cell (35,35) ends up with tile 251 instead of the 246 painted a
        // few lines above.
        Painter.fill(this, 35, 35, 1, 1, 251); //Alt grass
        // Each transition cell uses x + WIDTH * y: down is at column 36 row 8, east at column 38
        // row 11, and up at column 35 row 38.
        down = 36 + WIDTH * 8;
        map[down] = 797;
        east = 38 + WIDTH * 11;
        map[east] = 815;
        up = 35 + WIDTH * 38;
        map[up] = 814;
        // Because build clears this flag, the wall-opening branch in press stays inactive until
        // the flag is set true again after the level has been built.
        Perform.ides = false;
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
    }

    @Override
    public int randomRespawnCell() {
        return -1;
    }

    @Override
    public void press(int cell, Char ch) {

        // Level's own press behaviour for the cell runs first, before the banner and the wall
        // check.
        super.press(cell, ch);

        // bannerShown is saved, so the location banner appears on the first press ever made
        // on this level, not once per visit.
        if (!bannerShown) {
            GameScene.locationBanner();
            bannerShown = true;
        }

        // All three conditions must hold: the cell is on row 20, the wall has not been opened yet,
        // and Perform.ides is true. A step onto column 34 of row 20 while Perform.ides is false
        // does nothing, and it can still trigger the opening later.
        if (Trigger(cell) && !entered && Perform.ides) {

            entered = true;
            Camera.main.shake( 5, 1f );

            // wall across rows 14-18 (columns 33-38) opens up, row 19 turns to grass
            set(733, 5);
            set(734, 5);
            set(735, 5);
            set(736, 5);
            set(737, 5);
            set(738, 5);
            set(783, 5);
            set(784, 5);
            set(785, 5);
            set(786, 5);
            set(787, 5);
            set(788, 5);
            set(833, 5);
            set(834, 5);
            set(835, 5);
            set(836, 5);
            set(837, 5);
            set(838, 5);
            set(883, 5);
            set(884, 5);
            set(885, 5);
            set(886, 5);
            set(887, 5);
            set(888, 5);
            set(933, 5);
            set(934, 5);
            set(935, 5);
            set(936, 5);
            set(937, 5);
            set(938, 5);
            set(983, 247);
            set(984, 247);
            set(985, 247);
            set(986, 247);
            set(987, 247);
            set(988, 247);

            // Changing a tile with set does not redraw it, so each of the 36 changed cells gets
            // its own updateMap call. Without these calls the screen would keep showing the old
            // wall.
            GameScene.updateMap(733);
            GameScene.updateMap(734);
            GameScene.updateMap(735);
            GameScene.updateMap(736);
            GameScene.updateMap(737);
            GameScene.updateMap(738);
            GameScene.updateMap(783);
            GameScene.updateMap(784);
            GameScene.updateMap(785);
            GameScene.updateMap(786);
            GameScene.updateMap(787);
            GameScene.updateMap(788);
            GameScene.updateMap(833);
            GameScene.updateMap(834);
            GameScene.updateMap(835);
            GameScene.updateMap(836);
            GameScene.updateMap(837);
            GameScene.updateMap(838);
            GameScene.updateMap(883);
            GameScene.updateMap(884);
            GameScene.updateMap(885);
            GameScene.updateMap(886);
            GameScene.updateMap(887);
            GameScene.updateMap(888);
            GameScene.updateMap(933);
            GameScene.updateMap(934);
            GameScene.updateMap(935);
            GameScene.updateMap(936);
            GameScene.updateMap(937);
            GameScene.updateMap(938);
            GameScene.updateMap(983);
            GameScene.updateMap(984);
            GameScene.updateMap(985);
            GameScene.updateMap(986);
            GameScene.updateMap(987);
            GameScene.updateMap(988);

            // The dust puffs are placed only along the row that turned to grass, not over the
            // whole cleared block.
            CellEmitter.get(983).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(984).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(985).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(986).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(987).start(Speck.factory(8), 0.07f, 10);
            CellEmitter.get(988).start(Speck.factory(8), 0.07f, 10);
            // Cells that were blocking can now be seen through, so visibility is recomputed before
            // the message is logged.
            Dungeon.observe();
            GLog.i("Responding to the lyre's music, the wall recedes into the floor.");
        }
    }

    /**
     * Only the row is tested, so any column counts. For cell 36 + WIDTH * 20, integer division
     * gives row 20 and the result is true.
     */
    private boolean Trigger(int cell) {
        int row = cell / WIDTH;

        return row == 20;
    }

    private boolean outsideEntranceRoom(int cell) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop(Item item, int cell) {

        // Reacts only to the first SkeletonKey dropped on this level, wherever it lands.
        // keyDropped is saved, so this branch runs once over the life of the level.
        if (!keyDropped && item instanceof SkeletonKey) {

            keyDropped = true;

            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
            set(arenaDoor, 5);
            // updateMap redraws the changed cell, and Dungeon.observe refreshes visibility,
            // because set alone changes only the map data.
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();
        }

        return super.drop(item, cell);
    }

    @Override
    public String tileName(int tile) {
        // Gives level-specific names for tile ids 111 and 34. Every other id falls back to Level's
        // names.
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

        // Only tile id 1 gets its own description here. Every other id uses Level's text.
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc(tile);
        }

    }

}
