/*
 * An allied fighter that starts out hunting and, once it has no living target, picks a random
 * hostile mob from the shared field of view. Each of its hits calls aggro on the struck mob.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.sprites.AeliseSprite;
import com.dalraren.utils.Random;

import java.util.HashSet;

/** Aelise Seeline with her kitchen knife, fighting the pirates at the hero's side. */
public class AggroAelise extends NPC {

	{
		name = "Aelise Seeline";
		spriteClass = AeliseSprite.class;
		HP = HT = 30;
		defenseSkill = 15;
		state = HUNTING;
	}

	@Override
	public int attackSkill( Char target ) {
		// Accuracy follows defense, so with defenseSkill 15 it attacks at 15.
		return defenseSkill;
	}

	@Override
	public int damageRoll() {
		return Random.Int( 12, 18 );
	}

	@Override
	public int attackProc( Char enemy, int damage ) {
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro( this );
		}
		return damage;
	}

	@Override
	protected Char chooseEnemy() {
		// A living target is kept. Otherwise one is chosen from the hostile mobs marked in
		// Level.fieldOfView; with none seen, the result is null.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs)
				if (mob.hostile && Level.fieldOfView[mob.pos])
					enemies.add( mob );
			return enemies.size() > 0 ? Random.element( enemies ) : null;
		}
		return enemy;
	}

	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
	}

	@Override
	public String description() {
		return "Aelise Seeline, daughter of Krauf, knife in hand.";
	}
}
