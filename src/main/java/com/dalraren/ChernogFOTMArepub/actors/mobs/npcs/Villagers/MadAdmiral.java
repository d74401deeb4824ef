/*
 * Defines a slow NPC placed at one fixed cell of a TowerLevel4 that keeps away from the hero,
 * turns on hostile mobs it can see, and reports a boss kill when it dies. act() ends a creature
 * with no HP before any AI runs and otherwise defers to NPC behaviour, which drives the Wandering
 * state until chooseEnemy() yields a visible foe and the state moves to HUNTING. Talking to it
 * makes it yell once and switch to FLEEING.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland.TowerLevel4;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.AdmiralSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class MadAdmiral extends NPC {
	
	{	
		name = "The Mad Admiral";
		spriteClass = AdmiralSprite.class;
		viewDistance = 8;
		WANDERING = new Wandering();
		state = WANDERING;
		baseSpeed = 0.1f;
		HT = 30;
		// HP is copied from HT only after HT is set to 30; in the other order HP would take the
		// earlier HT.
		HP=HT;
		defenseSkill=15;
		AC=4;
		HD=1;
		loot = MysteryMeat.class;
		lootChance = 1.0f;
	}
	private static final String TXT_BLEAT = "A traitor is he who does not agree with me! Exxoh! Attack!";
	
	public int attackSkill( Char target ) {
		return defenseSkill;
	}
	
	public int damageRoll() {
		// Integer division on HT: with HT 30 the bounds are 30/10 = 3 and 30/4 = 7.
		return Random.NormalIntRange(HT/10, HT/4);
	}
	
	public int attackProc( Char enemy, int damage ) {
		
		// Any Mob it hits is handed this NPC through aggro, and the damage is returned unchanged.
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro(this);
		}
		
		return damage;
	}
	
	@Override
	public void die( Object cause ) {
		// super.die runs first, so the usual death handling is done before the boss-kill notice,
		// the counter and the last words.
		super.die( cause );
		GameScene.bossSlain();
		Statistics.admiralsKilled++;
		yell("This...isn't...where I parked...my boat...");
	}
	
	
	
	@Override
	protected boolean act() {
	
		boolean result;
		// A creature left at zero or negative HP is finished here and the turn counts as handled,
		// so no normal AI runs for it.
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
			
		// The current target is kept while alive; only when it is null or dead is a new one drawn
		// at random from hostile mobs on cells set in Level.fieldOfView, or null when there are
		// none.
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
				
				enemySeen = true;
				
				notice();
				state = HUNTING;
				target = enemy.pos;
				
			} else {
					enemySeen = false;
						
				
					
				int oldPos = pos;
				// keeps its distance from the hero
				if (getFurther( Dungeon.hero.pos )) {	
						// A step costs 1/speed() time: if speed() returns the 0.1 baseSpeed
						// unchanged, each step costs 10 time units.
						spend( 1 / speed() ); 
						return moveSprite( oldPos,  pos );

				} else {

					// When no cell farther from the hero is found, it waits one TICK instead.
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
		state = FLEEING;
		
	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}
	
	public static void spawn( TowerLevel4 level ) {
		MadAdmiral adm = new MadAdmiral();
		do {
			// pos is set to a fixed cell, so the loop exits after a single pass.
			adm.pos = 1815;
		} while (adm.pos == -1);
		level.mobs.add( adm );
		occupyCell( adm );
		
		
	}
	
	
}
