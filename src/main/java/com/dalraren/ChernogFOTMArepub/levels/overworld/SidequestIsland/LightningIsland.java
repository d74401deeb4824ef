/*
 * Builds a fixed island map, spawns one villager and places a single DirgeOfStorms item. It then
 * shows the location banner the first time any cell is pressed. build paints a base tile over the
 * whole grid and stacks hand-placed tiles and TileConstructs pieces on top in a fixed order,
 * ending with the up-stairs cell. The shown1 flag is saved and restored with the bundle, which
 * keeps the banner to one showing even across reloads. Trigger and Trigger2 test whether a cell
 * lies on row 10 or row 12.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.SidequestIsland;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.items.DirgeOfStorms;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class LightningIsland extends Level {

    /**
     * Keys for the saved flags. storeInBundle and restoreFromBundle read and write each field
     * under the same key.
     */
    private static final String ENTERED1 = "entered";
    private static final String ENTERED2 = "entered";
    private static final String SHOWN1 = "shown1";
    private static final String SHE = "sheSpawned";
    private static final String SATEXT = "Oooga booga";
    private int fireplace;
    private int note;
    private boolean shown1;
    private boolean entered1;
    private boolean entered2;
    private boolean sheSpawned;

    {
        color1 = 0x4b6636;
        color2 = 0xf2f2f2;

        viewDistance=10;

        entered1 = false;
        entered2 = false;
        sheSpawned = false;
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
        // Uses a starting fraction of 0.60 for a CHASM feeling and 0.45 otherwise.
        return Patch.generate( feeling == Level.Feeling.CHASM ? 0.60f : 0.45f, 6 );
    }

    @Override
    public void storeInBundle( Bundle bundle ) {

        super.storeInBundle( bundle );

        bundle.put( ENTERED1, entered1 );
        bundle.put( ENTERED2, entered2 );
        bundle.put( SHOWN1, shown1 );
        bundle.put( SHE, sheSpawned );
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {

        // Fields are restored after super, so the base level state is in place first. The keys
        // match those in storeInBundle.
        super.restoreFromBundle( bundle );

        entered1 = bundle.getBoolean( ENTERED1 );
        entered2 = bundle.getBoolean( ENTERED2 );
        shown1 = bundle.getBoolean( SHOWN1 );
        sheSpawned = bundle.getBoolean( SHE );
    }

    @Override
    protected boolean build() {

        // Base tile for every cell. Everything below paints over it, and later calls overwrite
        // earlier ones wherever they touch the same cell.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111); // Outline
        Painter.fill(this, 21, 6, 1, 1, 451);
        TileConstructs.paintMountain(this);
        // Arguments are x, y, width, height and tile id. These 1 by 1 fills lay a 5 by 5 block,
        // columns 21 to 25 and rows 4 to 8, one cell at a time.
        Painter.fill(this, 21, 4, 1, 1, 451);
        Painter.fill (this, 22, 4, 1, 1, 452);
        Painter.fill (this, 23, 4, 1, 1, 453);
        Painter.fill (this, 24, 4, 1, 1, 454);
        Painter.fill (this, 25, 4, 1, 1, 455);
        Painter.fill (this, 21, 5, 1, 1, 482);
        Painter.fill (this, 22, 5, 1, 1, 248);
        Painter.fill (this, 23, 5, 1, 1, 248);
        Painter.fill (this, 24, 5, 1, 1, 248);
        Painter.fill (this, 25, 5, 1, 1, 488);
        Painter.fill (this, 21, 6, 1, 1, 197);
        Painter.fill (this, 22, 6, 1, 1, 198);
        Painter.fill (this, 23, 6, 1, 1, 169);
        Painter.fill (this, 24, 6, 1, 1, 198);
        Painter.fill (this, 25, 6, 1, 1, 200);
        Painter.fill (this, 21, 7, 1, 1, 213);
        Painter.fill (this, 22, 7, 1, 1, 214);
        Painter.fill (this, 23, 7, 1, 1, 214);
        Painter.fill (this, 24, 7, 1, 1, 214);
        Painter.fill (this, 25, 7, 1, 1, 216);
        Painter.fill (this, 21, 8, 1, 1, 229);
        Painter.fill (this, 22, 8, 1, 1, 230);
        Painter.fill (this, 23, 8, 1, 1, 230);
        Painter.fill (this, 24, 8, 1, 1, 230);
        Painter.fill (this, 25, 8, 1, 1, 232);
        // Three overlapping rectangles of tile 21 form a stepped shape: 3x2 at (22,19), 2x2 at
        // (23,21) and a single cell at (24,23).
        Painter.fill (this, 22, 19, 3, 2, 21);
        Painter.fill (this, 23, 21, 2, 2, 21);
        Painter.fill (this, 24, 23, 1, 1, 21);
        Painter.fill (this, 25, 18, 1, 1, 570);
        TileConstructs.paintHardyRam(this);
        Painter.fill (this, 31, 7, 1, 1, 61);
        Painter.fill (this, 17, 9, 1, 1, 61);
        Painter.fill (this, 17, 20, 1, 1, 61);
        Painter.fill (this, 35, 23, 1, 1, 61);
        Painter.fill (this, 45, 14, 1, 1, 61);
        TileConstructs.paintRockspire(this);
        // Three columns, each one cell wide and seven tall, at x 22, 23 and 24, covering rows 12
        // to 18.
        Painter.fill (this,22, 12, 1, 7, 318);
        Painter.fill (this,23, 12, 1, 7, 319);
        Painter.fill (this, 24, 12, 1, 7, 334);



        // Up-stairs at row 21, column 26.
        up = 21 * WIDTH + 26;
        map[up] = 619;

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
        // Drops the item on cell 5 * 49 + 28, which is 273.
        drop(new DirgeOfStorms(), 5 * 49 + 28);
    }

    @Override
    public void press(int cell, Char ch) {

        // Base press handling runs first, then the banner. shown1 is set straight away so later
        // presses skip the banner.
        super.press(cell, ch);
        if (!shown1) {
            GameScene.locationBanner();
            shown1 = true;
        }
    }

    /**
     * A row test where i = cell / WIDTH. For example, cell = 10 * WIDTH + 7 gives i = 10 and
     * returns true; any column on row 10 matches.
     */
    private boolean Trigger( int cell )
    {
        int mod = cell % WIDTH;
        int i = cell / WIDTH;

        if(i == 10)
        {
            return true;
        }
        return false;
    }

    /**
     * Works like Trigger, but for row 12: cell = 12 * WIDTH + 3 gives i = 12 and returns true.
     */
    private boolean Trigger2( int cell )
    {
        int mod = cell % WIDTH;
        int i = cell / WIDTH;

        if(i == 12)
        {
            return true;
        }
        return false;
    }


    @Override
    public String tileName( int tile ) {
        // Ids 1 and 6 get their own names, and all others fall back to Level.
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
        // Descriptions for ids 1, 6 and 2 are overridden, and every other id comes from Level.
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
