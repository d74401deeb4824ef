/*
 * Builds a small fixed vault with stairs up and a note puzzle tied to the static flag
 * Perform.ides, which build resets to false. press compares the stepped cell with four fixed
 * coordinates. One shows the five note names once, two show half of the sequence on every step,
 * and the center tile, once Perform.ides is true, shows a story, shakes the camera, rewrites two
 * columns of wall on each side and drops a golden orb into each. shown and entered are written to
 * the bundle so those one-time events stay done.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.music.Perform;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;

public class OgrianVault extends Level {

    private static final String DOOR = "door";
    private static final String SHOWN = "shown";
    private static final String TEXT = "As you play the notes you found on the vault wall," +
            "you feel a sense of longing. You feel a calling to a home you never had, a city beneath the sea..." +
            "A song plays in the darkness, and you cannot help but feel that this song opens the way to that city.";
    /**
     * Full sequence shown at the top trigger; the two halves below list the same five names in the
     * same order, split three and two.
     */
    private static final String TEXT_NOTES = "\n\nDO\n\nRE\n\nFA\n\nSO\n\nMI";
    /**
     * Shown at the left trigger (3,12); TEXT_NOTES_RIGHT is shown at (8,12).
     */
    private static final String TEXT_NOTES_LEFT = "DO RE FA";
    private static final String TEXT_NOTES_RIGHT = "SO MI";
    private static final String ENTERED = "entered";
    private static final String DROPPED = "droppped";
    private int arenaDoor;
    private boolean enteredArena = false;
    private boolean keyDropped = false;
    /**
     * Set after the notes window first appears at (5,8), so stepping there again shows nothing.
     */
    private boolean shown = false;
    /**
     * Set when the center tile fires, so the wall rewrite and the two orb drops happen only once.
     */
    private boolean entered = false;
    private int bottle;
    private float time = 0f;

    public OgrianVault() {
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
        return Patch.generate(feeling == Feeling.CHASM ? 0.60f : 0.45f, 6);
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, enteredArena);
        bundle.put(DROPPED, keyDropped);
        bundle.put(SHOWN, shown);
        bundle.put(ENTERED, entered);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        arenaDoor = bundle.getInt(DOOR);
        enteredArena = bundle.getBoolean(ENTERED);
        keyDropped = bundle.getBoolean(DROPPED);
        shown = bundle.getBoolean(SHOWN);
        entered = bundle.getBoolean(ENTERED);
    }
    @Override
    protected boolean build() {
        // Walls enclose (0,7) to (10,19) around a 9x7 floor at (1..9,12..18); later single-cell
        // fills overwrite what the passes before them left on those cells.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);

        Painter.fill(this, 2, 7, 7, 1, 660); //top room
        Painter.fill(this, 0, 9, 1, 10, 674); //left room
        Painter.fill(this, 0, 19, 1, 1, 706);
        Painter.fill(this, 1, 19, 9, 1, 721); //bottom room
        Painter.fill(this, 10, 19, 1, 1, 722);
        Painter.fill(this, 10, 9, 1, 10, 682); //right room

        Painter.fill(this, 1, 12, 9, 7, 5); //inside
        TileConstructs.paintInteriorWall(this);
        Painter.fill(this, 1, 8, 1, 1, 675);
        Painter.fill(this, 9, 8, 1, 1, 680);

        TileConstructs.paintInteriorWallSW(this);
        TileConstructs.paintInteriorWallSE(this);

        Painter.fill(this, 4, 10, 1, 1, 121);
        TileConstructs.paintCliffStairs(this);

        // (2,7) and (7,7) on the top wall get tile 478 before the pillar pass; the center trigger
        // later replaces these same cells, 352 and 357, with 660.
        Painter.fill(this, 2, 7, 1, 1, 478);
        Painter.fill(this, 7, 7, 1, 1, 478);
        TileConstructs.paintDungeonPillar(this);

        // A 3x3 block of 247 at (4..6,15..17) with 248 at its center (5,16), the cell Trigger2
        // checks.
        Painter.fill(this, 4, 15, 3, 3, 247);
        Painter.fill(this, 5, 16, 1, 1, 248);

        // Up stairs at 555, (5,11), one row above the floor, drawn with tile 765.
        up = 555;
        map[up] = 765;

        // Perform.ides is static, so it is cleared here and the center tile does nothing until the
        // song is played after this level is built.
        Perform.ides = false;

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

        // Stepping on (5,8), just below the top wall, shows the five notes once.
        if (Trigger(cell) && !shown) {
            GameScene.show(new WndStory(TEXT_NOTES));
            shown = true;

        }

        // playing the song on the center tile opens both side alcoves
        if (Trigger2(cell) && !entered && Perform.ides) {
            // entered is set right after the window, so later steps on (5,16) skip everything
            // below even while Perform.ides stays true.
            GameScene.show(new WndStory(TEXT));

            entered = true;

            // Camera shake with intensity 5 lasting one second, alongside the story window.
            Camera.main.shake( 5, 1f );

            set(352,  660);
            set(353,  660);
            set(402,  676);
            set(403,  676);
            set(452,  692);
            set(453,  692);
            set(502,  708);
            set(503,  708);
            set(552,  724);
            set(553,  724);
            // The ten cells just set are columns 2 and 3 on rows 7 to 11 (352 is (2,7), 553 is
            // (3,11)), each row getting one tile from 660 at the top to 724 at the bottom; each is
            // redrawn with its own updateMap call.
            GameScene.updateMap(352);
            GameScene.updateMap(353);
            GameScene.updateMap(402);
            GameScene.updateMap(403);
            GameScene.updateMap(452);
            GameScene.updateMap(453);
            GameScene.updateMap(502);
            GameScene.updateMap(503);
            GameScene.updateMap(552);
            GameScene.updateMap(553);

            set(357,  660);
            set(358,  660);
            set(407,  676);
            set(408,  676);
            set(457,  692);
            set(458,  692);
            set(507,  708);
            set(508,  708);
            set(557,  724);
            set(558,  724);
            // The same pattern on columns 7 and 8, from 357 (7,7) down to 558 (8,11).
            GameScene.updateMap(357);
            GameScene.updateMap(358);
            GameScene.updateMap(407);
            GameScene.updateMap(408);
            GameScene.updateMap(457);
            GameScene.updateMap(458);
            GameScene.updateMap(507);
            GameScene.updateMap(508);
            GameScene.updateMap(557);
            GameScene.updateMap(558);

            // One orb lands at the bottom of each opened column: 553 is (3,11) and 558 is (8,11).
            drop( new GoldenOrb(), 553);
            drop( new GoldenOrb(), 558);

        }

        // No flag guards (3,12) or (8,12), so each step there interrupts the hero and shows its
        // half of the notes again.
        if (Trigger3(cell)) {
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT_NOTES_LEFT));
        }

        if (Trigger4(cell)) {
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT_NOTES_RIGHT));
        }

    }

    private boolean Trigger(int cell) { //top
        // Column is cell % WIDTH and row is cell / WIDTH; each trigger matches exactly one cell,
        // so Trigger's (5,8) means cell 8 * WIDTH + 5.
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 5 && cy == 8;
    }
    private boolean Trigger2(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 5 && cy == 16;
    }

    private boolean Trigger3(int cell) { //left
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 3 && cy == 12;
    }

    private boolean Trigger4(int cell) { //right
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 8 && cy == 12;
    }

    private boolean outsideEntranceRoom( int cell ) {
        return cell % WIDTH < 5;
    }

    @Override
    public Heap drop( Item item, int cell ) {
        // Only the first skeleton key changes the door tile to 17; every item still goes through
        // super.drop.
        if (!keyDropped && item instanceof SkeletonKey) {

            keyDropped = true;

            CellEmitter.get(arenaDoor).start(Speck.factory(8), 0.07f, 10);
            set(arenaDoor, 17);
            GameScene.updateMap(arenaDoor);
            Dungeon.observe();

        }

        return super.drop(item, cell);
    }

    public String tileName( int tile ) {
        // Tiles 34 and 111 get their own names and tile 1 its own description; every other tile
        // falls back to Level.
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
