/*
 * Sets up a plain map with no decoration, mobs or items. build covers the map with one base tile,
 * paints four rectangles of a second tile, and writes an exit tile at a fixed cell near each edge,
 * storing the indexes in west, east, north and south. enteredBar and shown1 are saved and restored
 * through the bundle, and press shows the location banner only the first time, tracked by shown1.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class PirateIsland3 extends Level {

    private static final String SATEXT    = "Oooga booga";

    private static final String ENTERED    = "entered";
    private static final String SHOWN1    = "shown1";

    private int note;
    private int fireplace;

    private boolean enteredBar;
    private boolean shown1;


    public PirateIsland3() {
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

        // Four side-by-side column bands that each run down to row 49 but start lower as they go
        // right. Columns 0-15 start at row 15, 16-26 at row 18, 27-37 at row 24 and 38-45 at row
        // 29, giving a stepped top edge.
        Painter.fill( this, 0, 15, 16, 35, 17);
        Painter.fill( this, 16, 18, 11, 32, 17);
        Painter.fill( this, 27, 24, 11, 26, 17);
        Painter.fill( this, 38, 29, 8, 21, 17);


        // With index = column + WIDTH * row, west (1,24) lies in the first band and south (25,48)
        // in the second. East (48,24) and north (25,1) fall outside all four bands, on the base
        // tile.
        west = 1 + (WIDTH*24);
        map[west] = 813;

        east = 48 + (WIDTH*24);
        map[east] = 815;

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

        // Because shown1 is stored in the bundle, the banner shows once per level, even across a
        // save and reload.
        if (!shown1){
            GameScene.locationBanner();
            shown1 = true;
        }

    }

    /**
     * Matches one cell, column 24 of row 41. Trigger2 instead matches three cells, columns 23 to
     * 25 of row 42, so 23 + WIDTH * 42 passes Trigger2 but not Trigger.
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
