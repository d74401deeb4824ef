/*
 * Defines a villager NPC that starts in its own Wandering state. Each turn it steps away from the
 * hero until a hostile mob comes into view, then switches to HUNTING. Enemy choice keeps a living
 * current enemy or picks a random visible hostile mob, and its hits make mobs aggro on it. Talking
 * to it makes it yell and switch to FLEEING. spawn adds it to a VillageHouse4 level at a fixed
 * cell.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse4;
import com.dalraren.ChernogFOTMArepub.sprites.WomanSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class SholsanThatcher extends NPC {
	private static final String TXT_BLEAT = "HELLO! I am a SHOLSAN THATCHER.";
	
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<>();

	{
		name = "Sholsan Thatcher";
		spriteClass = WomanSprite.class;
		
		viewDistance = 8;
		
		// WANDERING is replaced before state is set, so the starting state is the inner Wandering
		// class below.
		WANDERING = new Wandering();
		state = WANDERING;
		
		// Half speed; each Wandering step costs 1 / speed(), so a lower speed makes every step
		// take longer.
		baseSpeed = 0.5f;

		loot = MysteryMeat.class;
		lootChance = 1f;
	}
	
	@Override
	public int attackSkill( Char target ) {
		// Accuracy mirrors its own defenseSkill rather than a separate value.
		return defenseSkill;
	}
	
	@Override
	public int damageRoll() {
		// Integer division: with HT 40 the roll is NormalIntRange(4, 10); with HT below 10 the low
		// bound is 0.
		return Random.NormalIntRange( HT / 10, HT / 4 );
	}
	
	@Override
	public int attackProc( Char enemy, int damage ) {
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro(this);
		}
		return damage;
	}
	
	@Override
	protected boolean act() {
		boolean result;
		// A villager left at zero or less HP dies on its next turn instead of running the normal
		// AI.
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
		Char enemy;
		if (this.enemy == null || !this.enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs) {
				// Level.fieldOfView is a static array indexed by cell, so only hostile mobs
				// standing on cells currently in view qualify.
				if (mob.hostile && Level.fieldOfView[mob.pos]) {
					enemies.add(mob);
				}
			}
			// With no visible hostile mob the result is null.
			enemy = enemies.size() > 0 ? Random.element( enemies ) : null;
		} else {
			enemy = this.enemy;
		}
		return enemy;
	}
	
	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
		yell(TXT_BLEAT);
		state = FLEEING;
	}
	
	@Override
	public String description() {
		return "This sheep looks delicious.";
	}
	
	public static void spawn( VillageHouse4 level ) {
		SholsanThatcher sholsan = new SholsanThatcher();
		do {
			sholsan.pos = 1022;
		} while (sholsan.pos == -1);
		level.mobs.add(sholsan);
		
		occupyCell( sholsan );
	}
	
	// Moves away from the hero until an enemy comes into view.
	private class Wandering implements AiState {
		
		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			boolean result = true;
			if (enemyInFOV) {
				enemySeen = true;
				
				notice();
				state = HUNTING;
				target = enemy.pos;
				
			} else {
				
				enemySeen = false;
				
				int oldPos = pos;
				
				if (getFurther(Dungeon.hero.pos)) {
					spend( 1 / speed() );
					result = moveSprite( oldPos,  pos );
				} else {
					spend( TICK );
				}
			}
			return result;
		}
		
		@Override
		public String status() {
			return Utils.format( "This %s is wandering", name );
		}
	}
}
