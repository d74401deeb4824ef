/*
 * Builds a fixed, hand-painted shrine level with no monsters of its own; what happens there
 * depends on which cells get stepped on. build paints the layout with Painter and TileConstructs,
 * and createItems places two gold chests. press reacts to each stepped cell: pillar cells open a
 * carving story window, and the central raised block shows a one-time message and, when
 * Perform.ides is set, drops a golden orb once. Dropping the first SkeletonKey rewrites the tile
 * at arenaDoor. The one-shot flags and arenaDoor survive saves through storeInBundle and
 * restoreFromBundle, and display lets the player inspect cells through the static informer
 * selector.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.GoldenOrb;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.SkeletonKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.TileConstructs;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.music.Perform;
import com.dalraren.ChernogFOTMArepub.plants.Plant;
import com.dalraren.ChernogFOTMArepub.scenes.CellSelector;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoCell;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoItem;
import com.dalraren.ChernogFOTMArepub.windows.WndInfoPlant;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.ChernogFOTMArepub.windows.WndTradeItem;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class SeaShrine1 extends Level {

    /**
     * Bundle keys for the saved state. restoreFromBundle reads by the same strings, so changing
     * one, including the spelling of DROPPED's value, stops older saves from restoring that field.
     */
    private static final String DOOR        = "door";
    private static final String ENTERED     = "entered";
    private static final String SHOWN = "shown";
    private static final String DROPPED = "droppped";
    /**
     * TEXT appears once, when the player first steps on the raised block. TEXT2 to TEXT11 come in
     * pairs, a pillar face and its right-hand neighbour, and each is shown on every step onto its
     * cell.
     */
    private static final String TEXT			=
            "As you step on the raised tiles, you feel a heavy silence fall over the room. Almost as if... the room is listening...";
    private static final String TEXT2			=
            "The pillar in front of you is covered in a meticulously carved design that depicts a shining figure with three companions. One of the companions carries a sword, one a ring, and one a staff. The carving appears to continue to the right. \nThe letter 'D' is carved prominently at the bottom of the pillar.";
    private static final String TEXT3			=
            "The carving continues its neighbour to the left. It depicts the four figures parting ways.\nThe shining figure does not move.\nThe sword figure travels west.\nThe ring figure travels northwest.\nThe staff figure travels northeast.\nThe letter 'O' is carved prominently at the bottom of the pillar.";
    private static final String TEXT4			=
            "The pillar in front of you is covered in a meticulously carved design that depicts a gigantic, shining figure surrounded by joyous tiny people. Water, grain and riches flow from the figure to the tiny people. The shining figure has a serene look on its face.\nThe letter 'R' is carved prominently at the bottom of the pillar.";
    private static final String TEXT5			=
            "The carving continues its neighbour to the left. It depicts a gigantic, shining figure. The figure lifts up some of the tiny people in its hands. The shining figure has a serene look on its face.\nThe letter 'E' is carved prominently at the bottom of the pillar.";
    private static final String TEXT6			=
            "The pillar in front of you is covered in a meticulously carved design that depicts a gigantic figure with a sword in its hand. The figure is surrounded by tiny, fighting figures. A river of blood flows and the figure has a pleased look on its face. \nThe letter 'F' is carved prominently at the bottom of the pillar.";
    private static final String TEXT7			=
            "The carving continues its neighbour to the left. It depicts a gigantic figure with a sword in its hand reaching down to drink from the river of blood.\nThe letter 'A' is carved prominently at the bottom of the pillar.";
    private static final String TEXT8			=
            "The pillar in front of you is covered in a meticulously carved design that depicts a gigantic figure with a ring displayed prominently on its finger. Tiny figures surrounding the gigantic figure are depicted playing jokes on each other.\nThe letter 'S' is carved prominently at the bottom of the pillar.";
    private static final String TEXT9			=
            "The carving continues its neighbour to the left. It depicts a gigantic figure with a ring on its finger rolling on the ground, laughing.\nThe letter 'O' is carved prominently at the bottom of the pillar.";
    private static final String TEXT10			=
            "The pillar in front of you is covered in a meticulously carved design that depicts a gigantic, shining figure with a staff in its hands. The giant figure is surrounded by tiny figures, who appear to be casting magic spells.\nThe letter 'M' is carved prominently at the bottom of the pillar.";
    private static final String TEXT11			=
            "The carving continues its neighbour to the left. It depicts a gigantic figure with a staff in its hands casting various spells on the tiny figures that surround it.\nThe letter 'I' is carved prominently at the bottom of the pillar.";
    /**
     * entered guards the single golden orb drop, shown the single TEXT window, and keyDropped the
     * single door change in drop. All three start false and are saved with the level.
     */
    private boolean entered     = false;
    private boolean shown   = false;
    /**
     * Cell index whose tile drop rewrites when the first SkeletonKey arrives; it round-trips
     * through the bundle under DOOR.
     */
    private int arenaDoor;
    private int bottle;
    private boolean keyDropped = false;

    {
        color1 = 0x534f3e;
        color2 = 0xb9d661;

        viewDistance = 6;
    }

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
        // The chasm feeling raises the fraction handed to Patch.generate from 0.45 to 0.60; the
        // second argument is passed through unchanged.
        return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
    }

    @Override
    public void storeInBundle( Bundle bundle ) {

        // super runs first so the base level data is written before this level's own fields;
        // restoreFromBundle keeps the same order.
        super.storeInBundle(bundle);

        bundle.put(DOOR, arenaDoor);
        bundle.put(ENTERED, entered);
        bundle.put(SHOWN, shown);
        bundle.put(DROPPED, keyDropped);
    }

    @Override
    public void restoreFromBundle( Bundle bundle ) {

        super.restoreFromBundle( bundle );

        arenaDoor = bundle.getInt( DOOR );
        entered = bundle.getBoolean(ENTERED);
        shown = bundle.getBoolean(SHOWN);
        keyDropped = bundle.getBoolean(DROPPED);
    }

    @Override
    protected boolean build() {

        // Each fill gives a left column, top row, width, height and tile id. This first one covers
        // the whole WIDTH by HEIGHT grid, so every cell not repainted below keeps this tile.
        Painter.fill(this, 0, 0, WIDTH, HEIGHT, 2);

        Painter.fill(this, 18, 17, 10, 1, 660);
        Painter.fill(this, 12, 26, 1, 2, 674);
        Painter.fill(this, 12, 28, 1, 1, 706);
        Painter.fill(this, 13, 28, 19, 1, 721);
        Painter.fill(this, 32, 28, 1, 1, 722);
        Painter.fill(this, 32, 26, 1, 2, 682);

        // Paints the 19 by 6 room interior, columns 13 to 31 and rows 22 to 27, before
        // paintInteriorWall, which works from whatever the map already holds, so the order
        // matters.
        Painter.fill(this, 13, 22, 19, 6, 5);
        TileConstructs.paintInteriorWall( this );

        // Three single cells on a diagonal from (15,22) up to (17,20), painted before the SE wall
        // pass that follows them.
        Painter.fill(this, 17, 20, 1, 1, 675);
        Painter.fill(this, 16, 21, 1, 1, 675 );
        Painter.fill(this, 15, 22, 1, 1, 675 );
        TileConstructs.paintInteriorWallSE( this );

        // Two diagonal cells at (28,18) and (29,19), placed ahead of the SW wall pass.
        Painter.fill(this, 28, 18, 1, 1, 680);
        Painter.fill(this, 29, 19, 1, 1, 680);
        TileConstructs.paintInteriorWallSW( this );

        // Five single cells of one tile, set before paintDungeonPillar runs.
        Painter.fill(this, 18, 18, 1, 1, 478);
        Painter.fill(this, 22, 18, 1, 1, 478);
        Painter.fill(this, 26, 18, 1, 1, 478);
        Painter.fill(this, 13, 22, 1, 1, 478);
        Painter.fill(this, 30, 22, 1, 1, 478);

        TileConstructs.paintDungeonPillar( this );

        Painter.fill(this, 21, 28, 1, 1, 829);

        TileConstructs.paintSDoors( this );

        // The raised block is a 4 by 4 square over columns 21 to 24 and rows 23 to 26. Its inner 2
        // by 2, columns 22 to 23 and rows 24 to 25, is repainted, and that inner square is exactly
        // the area Trigger tests in press.
        Painter.fill(this, 21, 23, 4, 4, 247);
        Painter.fill(this, 22, 24, 2, 2, 248);

        // The south exit is given as a raw cell index, not coordinates, and its tile is written
        // straight into map after the door pass.
        south = 1372;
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

    @Override
    protected void createMobs() {

    }

    @Override
    public Actor respawner() {
        return null;
    }

    @Override
    protected void createItems() {
        // Chests at x 16 and x 29 on row 26, either side of the raised tiles.
        drop( new Gold( Random.Int( 1, 20 ) ), 16 + Level.WIDTH * 26 ).type = Heap.Type.CHEST;
        // Both chests go through this class's drop override, which leaves the door alone because
        // gold is not a SkeletonKey. The returned heap's type is then switched to CHEST.
        drop( new Gold( Random.Int( 1, 20 ) ), 29 + Level.WIDTH * 26 ).type = Heap.Type.CHEST;
    }

    @Override
    public int randomRespawnCell() {
        return -1;
    }

    /**
     * Starts cell selection with informer, whose onSelect runs when the player picks a cell or
     * cancels.
     */
    public void display() {
        GameScene.selectCell(informer);
    }

    /**
     * A static listener shared by every SeaShrine1. It reads Dungeon.level rather than this
     * instance, so it inspects whichever level is current.
     */
    private static CellSelector.Listener informer = new  CellSelector.Listener()
    {
        @Override
        public void onSelect( Integer cell ) {
            // A null cell means the selection was cancelled, so nothing is shown.
            if (cell != null) {

                // Only in-range cells the hero has visited or mapped are described; anything else
                // gets the generic unknown message.
                if (cell >= 0 && cell < Dungeon.level.LENGTH && (Dungeon.level.visited[cell] || Dungeon.level.mapped[cell])) {

                    // Remembered but currently unseen cells get only the cell description, so
                    // items or characters there stay hidden.
                    if (!Dungeon.visible[cell]) {
                        GameScene.show(new WndInfoCell(cell));
                    } else {

                        // Selecting the hero's own cell logs a line and returns before any window
                        // opens.
                        if (cell == Dungeon.hero.pos) {
                            GLog.i( "Whoa, that's deep man." );
                            return;

                        }

                        // When a character stands on the cell, no window opens. Heaps, then
                        // plants, then the bare cell are checked only for empty cells.
                        Mob mob = (Mob) Actor.findChar(cell);
                        if (mob == null) {

                            Heap heap = Dungeon.level.heaps.get(cell);
                            if (heap != null) {
                                // The trade window needs a for-sale heap of exactly one item with
                                // a positive price. A multi-item or free heap falls back to the
                                // info window.
                                if (heap.type == Heap.Type.FOR_SALE && heap.size() == 1 && heap.peek().price() > 0) {
                                    GameScene.show(new WndTradeItem(heap, false));
                                } else {
                                    GameScene.show(new WndInfoItem(heap));
                                }
                            } else {

                                Plant plant = Dungeon.level.plants.get( cell );
                                if (plant != null) {
                                    GameScene.show( new WndInfoPlant( plant ) );
                                } else {
                                    GameScene.show(new WndInfoCell(cell));
                                }
                            }
                        }
                    }
                } else {
                    GameScene.show(new WndMessage("You don't know what is there."));
                }
            }
        }

            @Override
        public String prompt() {
            return "Select a cell to examine";
        }
    };

    @Override
    public void press(int cell, Char ch) {
        // The base handling runs first, then each trigger is tested on its own, so one step can
        // fire several checks. For example, a step on (22,24) matches Trigger for both the TEXT
        // check and the orb check.
        super.press(cell, ch);

        // The shown flag makes the listening message appear only on the first step onto the raised
        // block in this save.
        if(Trigger(cell) && !shown){
            GameScene.show(new WndStory(TEXT));
            shown = true;
        }
        if(Trigger2(cell)){
            // Interrupting before each pillar window halts the hero's current action so the
            // carving can be read. Pillar texts repeat on every step.
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT2));
        }
        if(Trigger3(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT3));
        }
        if(Trigger4(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT4));
        }
        if(Trigger5(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT5));
        }
        if(Trigger6(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT6));
        }
        if(Trigger7(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT7));
        }
        if(Trigger8(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT8));
        }
        if(Trigger9(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT9));
        }
        if(Trigger10(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT10));
        }
        if(Trigger11(cell)){
            Dungeon.hero.interrupt();
            GameScene.show(new WndStory(TEXT11));
        }
        // The orb needs the raised block, Perform.ides set and entered still false; setting
        // entered first makes this happen once. It lands at hero.pos + 1, the next column on the
        // same row, so a hero at (22,24) gets it at (23,24).
        if( Trigger(cell) && !entered && Perform.ides) {
            entered	= true;
            Dungeon.level.drop( new GoldenOrb(), Dungeon.hero.pos + 1 ).sprite.drop();
            GameScene.flash( 0xFFFFFF );
        }
    }
    /**
     * Cells are row-major: x is cell % WIDTH and y is cell / WIDTH, so 16 + WIDTH * 26 decodes to
     * x 16, y 26. Trigger accepts the 2 by 2 square x 22 to 23, y 24 to 25.
     */
    private boolean Trigger(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cy <= 25 && cy >= 24 && cx <= 23 && cx >= 22;
    }
    /**
     * Trigger2 to Trigger11 each match one cell: (13,27), (14,27), (18,23), (19,23), (22,23),
     * (23,23), (26,23), (27,23), (30,27) and (31,27), paired left then right per pillar.
     */
    private boolean Trigger2(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 13 && cy == 27;
    }
    private boolean Trigger3(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 14 && cy == 27;
    }
    private boolean Trigger4(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 18 && cy == 23;
    }
    private boolean Trigger5(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 19 && cy == 23;
    }
    private boolean Trigger6(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 22 && cy == 23;
    }
    private boolean Trigger7(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 23 && cy == 23;
    }
    private boolean Trigger8(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 26 && cy == 23;
    }
    private boolean Trigger9(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 27 && cy == 23;
    }
    private boolean Trigger10(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 30 && cy == 27;
    }
    private boolean Trigger11(int cell){
        int cx = cell % WIDTH;
        int cy = cell / WIDTH;
        return cx == 31 && cy == 27;
    }

    @Override
    public Heap drop( Item item, int cell ) {
        // Only the first SkeletonKey dropped on this level, from any source and on any cell, sets
        // this off. keyDropped is saved, so the effect does not repeat after a reload.
        if(!keyDropped && item instanceof SkeletonKey ){
            keyDropped = true;
            // Starts particles at arenaDoor and sets its tile to 17, then refreshes that map cell
            // and the hero's view so the change shows at once. The key itself is still placed by
            // the base call below.
            CellEmitter.get( arenaDoor ).start( Speck.factory( 8 ), 0.07f, 10 );
            set( arenaDoor, 17 );
            GameScene.updateMap( arenaDoor );
            Dungeon.observe();
        }
        return super.drop( item, cell );
    }
    @Override
    public String tileName( int tile ) {
        // Tiles 111 and 34 get names of their own; every other tile falls back to the base level's
        // names.
        switch (tile) {

            case 111:
                return "Freezing cold water.";
            case 34:
                return "Fluorescent moss";

            default:
                return super.tileName( tile );
        }
    }

    @Override
    public String tileDesc(int tile) {
        // Only tile 1 has its own description here; all others use the base text.
        switch (tile) {
            case 1:
                return "From the looks of things, a great many documents were burned here.";
            default:
                return super.tileDesc( tile );
        }
    }
}
