/*
 * Builds a map where a band of one tile hangs from the top edge with a stepped lower outline.
 * build writes the four exit cells after the fills, decorate paints a TileConstructs structure on
 * top, and createMobs spawns one villager. enteredBar and shown1 are saved and restored through
 * the bundle, and press shows the location banner once, guarded by shown1. tileName and tileDesc
 * give text for ids 1, 2 and 6 and pass other ids to Level.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class PirateIsland5 extends Level {

    private static final String SATEXT    = "Oooga booga";

    private static final String ENTERED    = "entered";
    private static final String SHOWN1    = "shown1";

    private int note;
    private int fireplace;

    private boolean enteredBar;
    private boolean shown1;


    public PirateIsland5() {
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

    /**
     * South exit is (18,10) = 18 + 50*10 = 518. No 17 fill reaches row 10 at x=18; the exit tile
     * is written there after the fills.
     */
    @Override
    protected boolean build() {

        Painter.fill( this, 0, 0, WIDTH, HEIGHT, 111);

        // Every fill here starts at row 0 and reaches a different depth, so together they outline
        // a band whose lower edge steps by column. Columns 0-6 reach row 43, columns 14-20 only
        // row 3, columns 28-31 row 17, and columns 37-49 row 44.
        Painter.fill( this, 0, 0, 7, 44, 17);
        Painter.fill( this, 7, 0, 3, 42, 17);
        Painter.fill( this, 10, 0, 2, 34, 17);
        Painter.fill( this, 12, 0, 2, 15, 17);
        Painter.fill( this, 14, 0, 7, 4, 17);
        Painter.fill( this, 21, 0, 1, 5, 17);
        Painter.fill( this, 22, 0, 4, 9, 17);
        Painter.fill( this, 22, 0, 6, 9, 17);
        Painter.fill( this, 28, 0, 4, 18, 17);
        Painter.fill( this, 32, 0, 5, 42, 17);
        Painter.fill( this, 37, 0, 13, 45, 17);


        // The index is column + WIDTH * row, so 1 + WIDTH * 23 is column 1, row 23, inside the
        // deep left part of the band. East (48,23) and north (37,1) likewise fall inside the right
        // part.
        west = 1 + (WIDTH*23);
        map[west] = 813;

        east = 48 + (WIDTH*23);
        map[east] = 815;

        north = 37 + (WIDTH*1);
        map[north] = 781;

        south = 18 + (WIDTH*10);
        map[south] = 814;

        return true;
    }

    @Override
    protected void decorate(){
        // Runs after build, so whatever paintRam writes replaces build's tiles in the cells it
        // touches.
        TileConstructs.paintRam(this);
    }

    @Override
    public int nMobs() {
        return 1;
    }

    @Override
    protected void createMobs() {
        RamKraufSeeline.spawn( this );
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

        // shown1 is saved in the bundle, so after a reload the banner stays hidden.
        if (!shown1){
            GameScene.locationBanner();
            shown1 = true;
        }

    }

    /**
     * Matches only column 24 of row 41; Trigger2 matches columns 23 to 25 of row 42. So 25 + WIDTH
     * * 42 passes Trigger2 but fails Trigger.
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
        // Id 2 has a description here but no name in tileName, so its name comes from Level while
        // this switch supplies the text.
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
