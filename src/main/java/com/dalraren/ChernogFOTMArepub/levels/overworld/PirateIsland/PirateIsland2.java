/*
 * Sets up a plain map with no decoration, mobs or items. build covers the whole map with one base
 * tile, fills three rectangles with a second tile, and writes an exit tile near each of the four
 * edges, keeping each cell index in west, east, north and south. enteredBar and shown1 are saved
 * and restored through the bundle, and press shows the location banner once per level.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class PirateIsland2 extends Level {

    private static final String SATEXT    = "Oooga booga";

    private static final String ENTERED    = "entered";
    private static final String SHOWN1    = "shown1";

    private int note;
    private int fireplace;

    private boolean enteredBar;
    private boolean shown1;


    public PirateIsland2() {
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;

        viewDistance = 10;

        enteredBar = false;
    }

    public String tilesTex() {
        return "tiles_placeholder.png";
    }

    public String waterTex() {
        return "water_deep.png";
    }

    @Override
    protected boolean[] water() {
        return Patch.generate( (feeling == Feeling.CHASM ? 0.60f : 0.45f), 6 );
    }

    @Override
    public void storeInBundle(Bundle bundle) {

        super.storeInBundle(bundle);

        bundle.put( ENTERED, enteredBar );
        bundle.put( SHOWN1, shown1 );

    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {

        super.restoreFromBundle( bundle );

        enteredBar = bundle.getBoolean(ENTERED);
        shown1 = bundle.getBoolean(SHOWN1);

    }

    @Override
    protected boolean build() {

        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111);

        // Each fill reaches down through row 49: columns 0-9 from row 5, columns 10-49 from row
        // 15, and columns 17-40 from row 19, which lies inside the second.
        Painter.fill( this, 0, 5, 10, 45, 17);
        Painter.fill( this, 10, 15, 40, 35, 17);
        Painter.fill( this, 17, 19, 24, 31, 17);


        // The index is column + WIDTH * row, so 1 + WIDTH * 24 is column 1, row 24, inside the
        // first rectangle. The east and south exits at (48,24) and (25,48) fall in the second
        // rectangle.
        west = 1 + (WIDTH*24);
        map[west] = 813;

        east = 48 + (WIDTH*24);
        map[east] = 815;

        // Row 1 is above every rectangle, so the north exit sits in the base-tile area.
        north = 25 + (WIDTH*1);
        map[north] = 781;

        south = 25 + (WIDTH*48);
        map[south] = 814;

        return true;
    }

    @Override
    protected void decorate(){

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
    public void press(int cell, Char ch) {
        super.press(cell, ch);

        // shown1 is saved with the level, so the banner does not show again after a reload.
        if (!shown1){
            GameScene.locationBanner();
            shown1 = true;
        }

    }

    /**
     * Matches only column 24 of row 41, while Trigger2 matches columns 23 to 25 of row 42. For 24
     * + WIDTH * 42, Trigger gives false and Trigger2 gives true.
     */
    private boolean Trigger(int cell) {
        final int cx = cell % WIDTH;
        final int cy = cell / WIDTH;
        return cx == 24 && cy == 41;
    }

    private boolean Trigger2(int cell) {
        final int cx = cell % WIDTH;
        final int cy = cell / WIDTH;
        return cx >= 23 && cx <= 25 && cy == 42;
    }

    @Override
    public String tileName( int tile ) {
        switch (tile) {
            case 1:
                return "Fireplace";
            case 6:
                return "Metal barricade";
            default:
                return super.tileName( tile );
        }
    }

    @Override
    public String tileDesc(int tile) {
        switch (tile) {
            case 2:
                return "Thick carpet covers the floor.";
            case 1:
                return "You should feel like a jerk if you put this out.";
            case 6:
                return "An x-shaped metal barricade. It's not going anywhere.";
            default:
                return super.tileDesc( tile );
        }
    }
}
