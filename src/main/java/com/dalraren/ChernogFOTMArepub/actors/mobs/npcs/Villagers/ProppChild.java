/*
 * A child NPC at a fixed cell of VillageHouse3 that wanders away from the hero, goes after hostile
 * mobs in view, and when spoken to yells one line and switches to FLEEING. act() ends a creature
 * with no HP before normal AI runs. Otherwise Wandering drives it until chooseEnemy() supplies a
 * visible target and the state moves to HUNTING.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse3;
import com.dalraren.ChernogFOTMArepub.sprites.ChildSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class ProppChild extends NPC {

	
	{	
		name = "Propp family child";
		spriteClass = ChildSprite.class;
		viewDistance = 8;
		WANDERING = new Wandering();
		// The Wandering instance is created first so the starting state refers to it.
		state = WANDERING;
		baseSpeed = 0.5f;
		loot = MysteryMeat.class;
		lootChance = 1.0f;
	}
	private static final String TXT_BLEAT = "Our daddy's boat got burned by pirates!.";
	
	public int attackSkill( Char target ) {
		return defenseSkill;
	}
	
	public int damageRoll() {
		// Bounds are HT/10 and HT/4 of the inherited HT, rounded down.
		return Random.NormalIntRange(HT/10, HT/4);
	}
	
	public int attackProc( Char enemy, int damage ) {
		
		// Any Mob it hits is handed this NPC through aggro.
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro(this);
		}
		
		return damage;
	}
	
	
	
	@Override
	protected boolean act() {
	
		boolean result;
		// No HP left: die and count the turn as handled.
		if (HP <= 0) {
			die(null);
			result = true;
		} else {
			result = super.act();
		}
		return result;
	}
	
	@Override
	protected Char chooseEnemy() {
			
		// A living target is kept; otherwise it picks at random among visible hostile mobs, or
		// returns null.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs)
				if (mob.hostile && Level.fieldOfView[mob.pos])
					enemies.add( mob );
			return enemies.size() > 0 ? Random.element( enemies ) : null;
		}
			
		return enemy;
	}
	
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	
	
		
	private class Wandering implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			if (enemyInFOV) {
				
				// Seeing an enemy sets enemySeen, calls notice() and hands off to HUNTING aimed at
				// the enemy's cell.
				enemySeen = true;
				
				notice();
				state = HUNTING;
				target = enemy.pos;
				
			} else {
					enemySeen = false;
						
				
					
				int oldPos = pos;
				// keeps its distance from the hero
				if (getFurther( Dungeon.hero.pos )) {	
						// At baseSpeed 0.5, if speed() returns it unchanged, each step away costs
						// 2 time units.
						spend( 1 / speed() ); 
						return moveSprite( oldPos,  pos );

				} else {

					spend( TICK );

				}
				
			}
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is wandering", name );
		}
	}

	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
		yell(TXT_BLEAT);
		// After its one line it switches to FLEEING rather than staying in Wandering.
		state = FLEEING;
		
	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}
	
	public static void spawn( VillageHouse3 level ) {
		ProppChild child = new ProppChild();
		do {
			// Fixed spawn cell; the loop ends after one pass.
			child.pos = 1028;
		} while (child.pos == -1);
		level.mobs.add( child );
		occupyCell( child );
		
		
	}
	
	
}
