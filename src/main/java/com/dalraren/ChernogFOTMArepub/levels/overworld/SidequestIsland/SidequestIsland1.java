/*
 * Builds a fixed island map with a west exit and a down-stairs cell, spawns one villager, and
 * reacts to the hero's presses. The first press shows the location banner. A press while the hero
 * carries an AncientIdol spawns pirates at fixed cells and logs a shout, after which enteredBar
 * stops it from happening again. shown1 and enteredBar are both written to and read from the
 * bundle, so neither event repeats after a save and reload. Trigger and Trigger2 test a cell
 * against one fixed coordinate and a three-cell strip.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Pirate;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundle;

public class SidequestIsland1 extends Level {

    /**
     * Keys for the two saved flags. storeInBundle and restoreFromBundle must agree on them.
     */
    private static final String ENTERED = "entered";
    private static final String SHOWN1 = "shown1";
    private static final String SATEXT = "Oooga booga";
    private int fireplace;
    private int note;
    private boolean shown1;
    private boolean enteredBar;

    {
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;

        viewDistance=10;

        // Starts false, meaning the idol ambush has not happened yet.
        enteredBar = false;
    }

    @Override
    public String tilesTex() {
        return "master_tileset1.png";
    }

    @Override
    public String waterTex() {
        return "water_deep.png";
    }

    @Override
    protected boolean[] water() {
        return Patch.generate( feeling == Level.Feeling.CHASM ? 0.60f : 0.45f, 6 );
    }

    @Override
    public void storeInBundle( Bundle bundle ) {

        super.storeInBundle( bundle );

        bundle.put( ENTERED, enteredBar );
        bundle.put( SHOWN1, shown1 );
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {

        super.restoreFromBundle( bundle );

        enteredBar = bundle.getBoolean( ENTERED );
        shown1 = bundle.getBoolean( SHOWN1 );
    }

    @Override
    protected boolean build() {

        // Base tile over the whole grid. The fills and TileConstructs calls below overwrite it,
        // and later writes replace earlier ones at shared cells.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111); // Outline
        // Three single 451 tiles go down at (8,4), (23,1) and (36,9) before paintMountain, and
        // tile 266 is placed at (9,3) and (24,0) after it.
        Painter.fill(this, 8, 4, 1, 1, 451);
        Painter.fill(this, 23, 1, 1, 1, 451);
        Painter.fill(this, 36, 9, 1, 1, 451);
        TileConstructs.paintMountain(this);
        Painter.fill(this, 9, 3, 1, 1, 266);
        Painter.fill (this, 24, 0, 1, 1, 266);
        TileConstructs.paintTower(this);
        Painter.fill (this, 8, 7, 1, 1, 248);
        Painter.fill (this, 25, 6, 1, 1, 248);
        Painter.fill (this, 37, 11, 1, 1, 248);
        Painter.fill (this, 39, 10, 1, 1, 248);
        Painter.fill (this, 38, 12, 1, 1, 248);
        // Two overlapping rectangles of tile 21: 3x2 at (24,13) and 2x4 at (25,13). They share
        // columns 25 and 26 on rows 13 and 14.
        Painter.fill (this, 24, 13, 3, 2, 21);
        Painter.fill (this, 25, 13, 2, 4, 21);
        Painter.fill (this, 27, 13, 1, 1, 570);
        TileConstructs.paintHardyRam(this);
        // Tile 61 goes on seven single cells.
        Painter.fill (this, 31, 7, 1, 1, 61);
        Painter.fill (this, 17, 9, 1, 1, 61);
        Painter.fill (this, 20, 13, 1, 1, 61);
        Painter.fill (this, 22, 18, 1, 1, 61);
        Painter.fill (this, 17, 20, 1, 1, 61);
        Painter.fill (this, 35, 23, 1, 1, 61);
        Painter.fill (this, 45, 14, 1, 1, 61);
        TileConstructs.paintRockspire(this);
        Painter.fill (this,24, 11, 1, 1, 121);
        TileConstructs.paintCliffStairsNoSteps(this);


        // West exit at row 16, column 28. The down-stairs below is at row 12, column 25.
        west = 28 + 16 * WIDTH;
        map[west] = 619;

        down = 25 + 12 * WIDTH;
        map[down] = 797;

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
        RamKraufSeeline.spawn(this);
    }

    @Override
    public Actor respawner() {
        return null;
    }

    @Override
    protected void createItems() {
    }

    @Override
    public void press(int cell, Char ch) {

        super.press(cell, ch);
        // Shown on the first press only, and shown1 persists that fact.
        if (!shown1) {
            GameScene.locationBanner();
            shown1 = true;
        }

        // Carrying the idol brings out three pirates, once
        if (Dungeon.hero.belongings.getItem(AncientIdol.class) != null && !enteredBar) {
            // The loop body runs once, for i = 0, so each block spawns one pirate.
            for (int i = 0; i < 1; i++) {
                // Fixed cell 725. The next two blocks use 726 and 776 (725 + 1 + 50).
                Pirate.spawnAt(725);
                GLog.i("Avast!.");
            }
        }

        if (Dungeon.hero.belongings.getItem(AncientIdol.class) != null && !enteredBar) {
            for (int i = 0; i < 1; i++) {
                Pirate.spawnAt(725+1);
                GLog.i("Avast!.");
            }
        }

        // enteredBar is set only in this third block. The first two blocks have already run on
        // this press while it was still false, so setting it earlier would stop the second and
        // third pirates from spawning.
        if (Dungeon.hero.belongings.getItem(AncientIdol.class) != null && !enteredBar) {
            for (int i = 0; i < 1; i++) {
                Pirate.spawnAt(725+1+50);
                GLog.i("Avast!.");
                enteredBar = true;
            }
        }
    }

    /**
     * True only for the single cell at column 24, row 41, that is cell = 41 * WIDTH + 24.
     */
    private boolean Trigger( int cell )
    {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;

        if(cx == 24 && cy == 41)
        {
            return true;
        }
        return false;
    }

    /**
     * True for columns 23 to 25 of row 42. For example, cell = 42 * WIDTH + 25 gives cx 25 and cy
     * 42 and returns true, while column 26 returns false.
     */
    private boolean Trigger2( int cell )
    {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;

        if((cx >= 23 && cx <= 25) && cy == 42)
        {
            return true;
        }
        return false;
    }

    @Override
    public String tileName( int tile ) {
        // Names ids 1 and 6 and passes every other id to Level.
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
        // Describes ids 1, 6 and 2 here and leaves the rest to Level.
        switch (tile) {
            case 1:
                return "You should feel like a jerk if you put this out.";

            case 6:
                return "An x-shaped metal barricade. It's not going anywhere.";

            case 2:
                return "Thick carpet covers the floor.";

            default:
                return super.tileDesc(tile);
        }
    }

}
