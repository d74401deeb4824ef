package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageIsland1;
import com.dalraren.ChernogFOTMArepub.sprites.ChildSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

/**
 * Child of the village, out on the island. Talking makes it shout one line and then run.
 */
public class VillageChild extends NPC {

	{
		name = "village child";
		spriteClass = ChildSprite.class;
		viewDistance = 8;
		WANDERING = new Wandering();
		state = WANDERING;
		baseSpeed = 0.5f;
		loot = MysteryMeat.class;
		lootChance = 1.0f;
	}

	private static final String TXT_BLEAT = "You're the one who washed up on the beach! Mum says not to talk to you.";

	public int attackSkill( Char target ) {
		return defenseSkill;
	}

	public int damageRoll() {
		return Random.NormalIntRange( HT / 10, HT / 4 );
	}

	public int attackProc( Char enemy, int damage ) {
		// Striking a mob turns that mob's aggression onto the child.
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro( this );
		}
		return damage;
	}

	@Override
	protected boolean act() {
		if (HP <= 0) {
			die( null );
			return true;
		}
		return super.act();
	}

	@Override
	protected Char chooseEnemy() {
		// A living enemy is kept; otherwise a random visible hostile mob is picked, or null.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs)
				if (mob.hostile && Level.fieldOfView[mob.pos])
					enemies.add( mob );
			return enemies.size() > 0 ? Random.element( enemies ) : null;
		}
		return enemy;
	}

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
				// Without an enemy in view it keeps away from the hero, or waits one turn.
				int oldPos = pos;
				if (getFurther( Dungeon.hero.pos )) {
					spend( 1 / speed() );
					return moveSprite( oldPos, pos );
				} else {
					spend( 1f );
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
		yell( TXT_BLEAT );
		state = FLEEING;
	}

	@Override
	public String description() {
		return "A barefoot child of Seahazel, sticky with sea salt.";
	}

	public static void spawn( VillageIsland1 level ) {
		VillageChild child = new VillageChild();
		child.pos = 1270;
		level.mobs.add( child );
		occupyCell( child );
	}
}
