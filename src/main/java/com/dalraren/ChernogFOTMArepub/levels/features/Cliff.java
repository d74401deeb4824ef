/*
 * Handles a cliff cell. enter either swaps one tile and the two cells below it for new tiles and
 * refreshes them, or drops climbing bolts on a passable or solid cell. leave refreshes a cell that
 * holds no heap, and heroClimb opens the climbing window.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.ClimbingBolts;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.Minigames.WndClimb;

public class Cliff{

	public static boolean climbConfirmed = false;

	public static void enter(int cell) {
		
		
		// this tile and the two cells below it are replaced
		if( Dungeon.level.map[cell] == 169 ){
			
			// Each set is paired with an updateMap for the same cell, and observe runs last so
			// visibility is worked out from the new tiles.
			Level.set(cell, 118);
			Level.set(cell + 50, 134);
			Level.set(cell + 100, 150);
			
			GameScene.updateMap(cell);
			GameScene.updateMap(cell + 50);
			GameScene.updateMap(cell + 100);
			
			Dungeon.observe();
		} else if ( Level.passable[cell] ){
			// Passable and solid cells get the same bolt drop; a cell that is neither gets
			// nothing.
			Heap heap = Dungeon.level.drop( new ClimbingBolts(), cell );
			if (!heap.isEmpty()) {
				heap.sprite.drop( cell );
			}
			
		} else if ( Level.solid[cell] ){
			Heap heap = Dungeon.level.drop( new ClimbingBolts(), cell );
			if (!heap.isEmpty()) {
				heap.sprite.drop( cell );
			}
			
		}
	}

	public static void heroClimb(Hero hero) {
		
		GameScene.show(new WndClimb() {
		});
	}
	
	public static void leave(int cell) {
		
		// only refresh when no heap lies in this cell
		if( Dungeon.level.heaps.get( cell ) == null){
			GameScene.updateMap(cell);
			
			Dungeon.observe();
		}
	}
}
