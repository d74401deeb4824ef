/*
 * Defines a child villager that behaves like SholsanThatcher. It wanders away from the hero, hunts
 * the first hostile mob it sees and draws that mob's aggro when it hits. It yells and flees when
 * talked to, and carries MysteryMeat as loot. It differs only in name, sprite, spoken line and
 * spawn cell, and spawn places it in a VillageHouse4 level at cell 1028.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse4;
import com.dalraren.ChernogFOTMArepub.sprites.ChildSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class ThatcherChild extends NPC {
	private static final String TXT_BLEAT = "My daddy runs the store!.";
	
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<>();

	{
		name = "Thatcher family child";
		spriteClass = ChildSprite.class;
		
		viewDistance = 8;
		
		WANDERING = new Wandering();
		state = WANDERING;
		
		// Half speed; each Wandering step costs 1 / speed(), so a lower speed makes steps take
		// longer.
		baseSpeed = 0.5f;

		loot = MysteryMeat.class;
		lootChance = 1f;
	}
	
	@Override
	public int attackSkill( Char target ) {
		return defenseSkill;
	}
	
	@Override
	public int damageRoll() {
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
		// Dying is checked before the normal AI, so a child at zero or less HP never acts again.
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
		// The current enemy is kept while it is alive; only otherwise are the level's mobs
		// rescanned.
		if (this.enemy == null || !this.enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<>();
			for (Mob mob : Dungeon.level.mobs) {
				if (mob.hostile && Level.fieldOfView[mob.pos]) {
					enemies.add(mob);
				}
			}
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
		ThatcherChild child = new ThatcherChild();
		do {
			child.pos = 1028;
		} while (child.pos == -1);
		level.mobs.add(child);
		
		occupyCell( child );
	}
	
	// Moves away from the hero until an enemy comes into view.
	private class Wandering implements AiState {
		
		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			boolean result = true;
			// Seeing an enemy switches straight to HUNTING with that enemy's cell as the target,
			// without spending time in this branch.
			if (enemyInFOV) {
				enemySeen = true;
				
				notice();
				state = HUNTING;
				target = enemy.pos;
				
			} else {
				
				enemySeen = false;
				
				int oldPos = pos;
				
				// When getFurther moves it away from the hero, the step costs 1 / speed() and the
				// result comes from moveSprite; when no step is found it waits one TICK.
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
