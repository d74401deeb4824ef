/*
 * Paints two identical ship shapes on a tile-111 background, the second shifted 17 columns east of
 * the first, and sets a north exit cell. decorate then adds a ram construct from TileConstructs
 * and two tile-538 runs between the hulls. createMobs places one Bestiary mob for the current
 * depth at each of two fixed cells and reserves those cells. The first press by any char shows the
 * location banner once. That flag and enteredBar are saved and restored through the bundle.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Bestiary;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;

public class AdvancedShip2ShipCombat
        extends Level {
    private static final String SATEXT = "Oooga booga";
    /**
     * Bundle keys; changing them breaks the link with levels already saved under them.
     */
    private static final String SHOWN1 = "shown1";
    private static final String ENTERED = "entered";
    private boolean enteredBar;
    private boolean shown1;

    {
        // These decimal values are the same colors as 0x4b6636 and 0xf2f2f2.
        this.color1 = 4941366;
        this.color2 = 15921906;
        this.viewDistance = 10;
        // Starting value only; restoreFromBundle overwrites it when a saved level loads.
        this.enteredBar = false;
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
        // Water density is 0.6 on a CHASM feeling and 0.45 otherwise.
        return Patch.generate(this.feeling == Level.Feeling.CHASM ? 0.6f : 0.45f, 6);
    }

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(ENTERED, this.enteredBar);
        bundle.put(SHOWN1, this.shown1);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        this.enteredBar = bundle.getBoolean(ENTERED);
        this.shown1 = bundle.getBoolean(SHOWN1);
    }

    @Override
    protected boolean build() {
        // The first hull is a 9-wide body over rows 5..32 that narrows to 7, 5, 3 and then 1 cell
        // wide, ending at row 39. Tiles 634, 635 and 636 sit across columns 12..14 of row 40
        // beneath it.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 111);
        Painter.fill(this, 9, 5, 9, 28, 538);
        Painter.fill(this, 10, 33, 7, 3, 538);
        Painter.fill(this, 11, 36, 5, 1, 538);
        Painter.fill(this, 12, 37, 3, 2, 538);
        Painter.fill(this, 13, 39, 1, 1, 538);
        Painter.fill(this, 12, 40, 1, 1, 634);
        Painter.fill(this, 13, 40, 1, 1, 635);
        Painter.fill(this, 14, 40, 1, 1, 636);
        // Rows 11 and 12 get a strip from column 8 to 18, one cell wider than the hull on each
        // side. Each column pairs a row-11 tile with a row-12 tile 16 higher.
        Painter.fill(this, 8, 11, 1, 1, 86);
        Painter.fill(this, 8, 12, 1, 1, 102);
        Painter.fill(this, 9, 11, 1, 1, 87);
        Painter.fill(this, 9, 12, 1, 1, 103);
        Painter.fill(this, 10, 11, 7, 1, 88);
        Painter.fill(this, 10, 12, 7, 1, 104);
        Painter.fill(this, 17, 11, 1, 1, 91);
        Painter.fill(this, 17, 12, 1, 1, 107);
        Painter.fill(this, 18, 11, 1, 1, 92);
        Painter.fill(this, 18, 12, 1, 1, 108);
        // This is painted after the 7-wide run over columns 10..16, so column 13 ends up with 89
        // and 105 instead of 88 and 104.
        Painter.fill(this, 13, 11, 1, 1, 89);
        Painter.fill(this, 13, 12, 1, 1, 105);
        // Tile 669 fills two 1x3 columns (x 9 and 17, rows 21..23) and a 3x2 block at x 12..14,
        // rows 27..28.
        Painter.fill(this, 9, 21, 1, 3, 669);
        Painter.fill(this, 17, 21, 1, 3, 669);
        Painter.fill(this, 12, 27, 3, 2, 669);
        // The second ship repeats every fill above with x plus 17, so column 9 becomes 26 and
        // column 8 becomes 25.
        Painter.fill(this, 26, 5, 9, 28, 538);
        Painter.fill(this, 27, 33, 7, 3, 538);
        Painter.fill(this, 28, 36, 5, 1, 538);
        Painter.fill(this, 29, 37, 3, 2, 538);
        Painter.fill(this, 30, 39, 1, 1, 538);
        Painter.fill(this, 29, 40, 1, 1, 634);
        Painter.fill(this, 30, 40, 1, 1, 635);
        Painter.fill(this, 31, 40, 1, 1, 636);
        Painter.fill(this, 25, 11, 1, 1, 86);
        Painter.fill(this, 25, 12, 1, 1, 102);
        Painter.fill(this, 26, 11, 1, 1, 87);
        Painter.fill(this, 26, 12, 1, 1, 103);
        Painter.fill(this, 27, 11, 7, 1, 88);
        Painter.fill(this, 27, 12, 7, 1, 104);
        Painter.fill(this, 34, 11, 1, 1, 91);
        Painter.fill(this, 34, 12, 1, 1, 107);
        Painter.fill(this, 35, 11, 1, 1, 92);
        Painter.fill(this, 35, 12, 1, 1, 108);
        Painter.fill(this, 30, 11, 1, 1, 89);
        Painter.fill(this, 30, 12, 1, 1, 105);
        Painter.fill(this, 26, 21, 1, 3, 669);
        Painter.fill(this, 34, 21, 1, 3, 669);
        Painter.fill(this, 29, 27, 3, 2, 669);
        // The north exit cell is set after all fills so tile 619 is not overwritten.
        this.north = 1222;
        this.map[this.north] = 619;
        return true;
    }

    @Override
    protected void decorate() {
        // Tile 570 at (21,21) goes down before paintHardyRam, so the ram painting replaces it if
        // it covers that cell. The two 538 runs on row 24 (x 23..25 and x 18..21) are painted
        // after the ram and win over it. Column 22 of that row keeps whatever was there before.
        Painter.fill(this, 21, 21, 1, 1, 570);
        TileConstructs.paintHardyRam(this);
        Painter.fill(this, 23, 24, 3, 1, 538);
        Painter.fill(this, 18, 24, 4, 1, 538);
    }

    @Override
    public int nMobs() {
        return 1;
    }

    @Override
    protected void createMobs() {
        int i;
        // Each loop runs once. The do-while sets the fixed cell and ends after one pass because
        // the cell is not -1. The mob is then added to mobs, and Actor.occupyCell reserves its
        // cell.
        for (i = 0; i < 1; ++i) {
            // The mob type comes from Bestiary for the current Dungeon.depth, so it changes with
            // depth.
            Mob mob = Bestiary.mob(Dungeon.depth);
            do {
                mob.pos = 825;
            } while (mob.pos == -1);
            this.mobs.add(mob);
            Actor.occupyCell(mob);
        }
        // The second mob follows the same steps at cell 1660.
        for (i = 0; i < 1; ++i) {
            Mob mob = Bestiary.mob(Dungeon.depth);
            do {
                mob.pos = 1660;
            } while (mob.pos == -1);
            this.mobs.add(mob);
            Actor.occupyCell(mob);
        }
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
        // Any char's press shows the banner; the saved flag keeps it to once per level.
        if (!this.shown1) {
            GameScene.locationBanner();
            this.shown1 = true;
        }
    }

    private boolean Trigger(int cell) {
        // True only for column 24 on row 41.
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 24 && cy == 41;
    }

    private boolean Trigger2(int cell) {
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        // True for columns 23..25 on row 42.
        return cx >= 23 && cx <= 25 && cy == 42;
    }

    @Override
    public String tileName(int tile) {
        // Every case returns, so only unlisted tiles reach the base name after the switch.
        switch (tile) {
            case 6: {
                return "Metal barricade";
            }
            case 1: {
                return "Fireplace";
            }
            case 33: {
                return "High blooming flowers";
            }
        }
        return super.tileName(tile);
    }

    @Override
    public String tileDesc(int tile) {
        // Tile 2 gets a description here but no name override, so its name comes from the base
        // class.
        switch (tile) {
            case 1: {
                return "You should feel like a jerk if you put this out.";
            }
            case 2: {
                return "Thick carpet covers the floor.";
            }
            case 6: {
                return "An x-shaped metal barricade. It's not going anywhere.";
            }
        }
        return super.tileDesc(tile);
    }
}
