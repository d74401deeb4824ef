/*
 * Fills the map with tile 17 and places one exit on each of the four sides at fixed cells, each
 * with its own transition tile. The hero's first press spawns a Dragonoid while
 * QuestGenerator.monsterQuest.monsterSlain is false. A saved flag stops a second dragon. Any
 * char's first press also shows the location banner once. The usual mob and item hooks create
 * nothing.
 */
package com.dalraren.ChernogFOTMArepub.levels.overworld;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Dragonoid;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Patch;
import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class BigMonster1 extends Level {

    /**
     * Bundle keys; changing them breaks the link with levels already saved under them.
     */
    private static final String SHOWN1 = "banner shown";
    private static final String SPAWNED = "dragon spawned";
    /**
     * Public, and set together with dragonSpawned, but it is not written to the bundle, so it is
     * false again after a restore.
     */
    public boolean enteredArena;
    private boolean shown1;
    private boolean dragonSpawned;
    
    {
            color1 = 0x4b6636;
            color2 = 0xf2f2f2;
            viewDistance = 8;
    }
    
    @Override
    public String tilesTex() {
            return "tiles_placeholder.png";
    }
    
    @Override
    public String waterTex() {
            return "water2.png";
    }
    
    @Override
    protected boolean[] water() {
            return Patch.generate( feeling == Level.Feeling.CHASM  ? 0.60f : 0.45f, 6 );
    }
    
    @Override

    public void storeInBundle( Bundle bundle ) {
            
            super.storeInBundle( bundle );

            bundle.put( SHOWN1, shown1 );
            bundle.put( SPAWNED, dragonSpawned );
    }

    
    @Override
    public void restoreFromBundle( Bundle bundle ) {
            
            super.restoreFromBundle( bundle );

            shown1 = bundle.getBoolean(SHOWN1);
            dragonSpawned = bundle.getBoolean(SPAWNED);
    }

    
    @Override
    protected boolean build() {

            // Base fill of 17. Each exit below is written after it, so the exit tile replaces 17
            // at that cell.
            Painter.fill(this, 0, 0, WIDTH, HEIGHT, 17);

            // West
            west = 1151;
            map[west] = 813;
            // East
            east = 1098;
            map[east] = 815;
            // North
            north = 75;
            map[north] = 781;
            // South
            south = 2425;
            map[south] = 814;



            return true;
    }

    @Override
    protected void decorate() {
        
        // Indices from 39 up to 46 * WIDTH - 1 are scanned. Each tile-6 cell there becomes 17 when
        // Random.Int(65) returns 25 or less.
        for (int i=39; i < 46 * WIDTH; i++) {
            if(map[i] == 6) {
                if(Random.Int(65) <= 25) {
                    map[i] = 17;
                }
            }
        }
    }
    
    @Override
    public int nMobs() {
            return 1;
    }
    
    @Override
    protected void createMobs() { }

    @Override
    public Actor respawner() {
            return null;
    }
    
    @Override
    protected void createItems() {
    }


    @Override
    public void press( int cell, Char ch )
    {
            super.press(cell, ch);

        // The dragon spawns only while the monster quest is open, only once per saved level,
        // and only when the hero steps, not another character.
        if (!QuestGenerator.monsterQuest.monsterSlain && !dragonSpawned && ch == Dungeon.hero) {

            

            // The dragon is a new instance on each spawn, so its state does not carry over from
            // any earlier Dragonoid.
            Dragonoid dragon = new Dragonoid();

            dragon.spawn();

            // HP and pos are set after spawn(), so the dragon starts at HT health on cell 125.
            // GameScene.add then puts it in the scene, and Dungeon.observe refreshes the view.
            dragon.HP = dragon.HT;
            dragon.pos = 125;
            GameScene.add(dragon);
            Dungeon.observe();

            // Later steps skip the spawn once this is set. dragonSpawned is saved, so a restored
            // level does not spawn a second dragon.
            enteredArena = dragonSpawned = true;
        }

        // This runs on every char's press, separate from the dragon check, so the banner can show
        // even when no dragon spawns.
        if (!shown1) {
            GameScene.locationBanner();
            shown1 = true;
        }
    }
    
    private boolean SATrigger1(int cell) {
            // The column and row come from the index; this is true for columns 23..37 on row 22.
            int cx = cell % WIDTH, cy = cell / WIDTH;
            return cx > 22 && cx < 38 && cy == 22;
    }
    
    @Override
    public Heap drop( Item item, int cell )
    {
            return super.drop( item, cell );
    }
    
    @Override
    public String tileName( int tile ) {
            // Only tile 7 is renamed; every other tile uses the base name.
            switch (tile) {
                    case 7:
                            return "Ancient Locked Door";



                    default:
                            return super.tileName(tile);
            }
    }
    
    @Override
    public String tileDesc(int tile) {
            // Unlisted tiles fall back to the base description.
            switch (tile) {
                    case 2:
                            return "The floor of your EAIS.";
                    case 6:
                            return "These walls look like they're in considerably better shape than their neighbours";
                    case 7:
                            return "You know, deep down, that the key for this door will not be found nearby. You also suspect that this door will be more trouble than it is worth. ";



                    default:
                            return super.tileDesc(tile);
            }
    }

}
