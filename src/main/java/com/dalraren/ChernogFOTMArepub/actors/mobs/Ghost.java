/*
 * Defines a one-hit-point, gold-dropping mob that spawns already hunting and is immune to Death
 * and Terror. Its attack strength comes from a level value, which spawnAt sets to the dungeon
 * depth. Its private Fleeing state is entered after each attack and returns to HUNTING when
 * cornered, unless the ghost is terrified. spawnAround fills the free passable four-way neighbours
 * of a cell, using spawnAt for each.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.effects.particles.ShadowParticle;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.weapon.enchantments.Death;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.GhostSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.tweeners.AlphaTweener;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class Ghost extends Mob {
	
	private static final String LEVEL	= "level";
	private static final float SPAWN_DELAY	= 2f;
	
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {
		IMMUNITIES.add( Death.class );
		IMMUNITIES.add( Terror.class );
	}
	
	/**
	 * This holds the depth the ghost was scaled to. It is the only stat saved to the bundle, and
	 * restoreFromBundle rebuilds the rest from it through adjustStats.
	 */
	private int level;
	
	public Ghost() {
		name = "ghost";
		spriteClass = GhostSprite.class;
		
		HT = 1;
		HP = 1;
		
		EXP = 0;

		baseSpeed = 2f;

		state = HUNTING;

		loot = Gold.class;
		lootChance = 1f;
	}
	
	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		adjustStats( level = bundle.getInt( LEVEL ) );
	}

	@Override
	public void die( Object cause ) {
		super.die(cause);
	}

	@Override
	public int damageRoll() {
		// The roll runs from 1 to level + 3. For example, a ghost spawned at depth 5 rolls 1 to 8.
		return Random.NormalIntRange( 1, level + 3 );
	}

	@Override
	public int attackSkill( Char target ) {
		// With level 5, attack skill is 15.
		return level + 10;
	}

	/**
	 * defenseSkill and enemySeen are set here rather than bundled, so a restored ghost gets them
	 * back through this call.
	 */
	public void adjustStats( int level ) {
		this.level = level;
		defenseSkill = 5;

		enemySeen = true;
	}
	
	@Override
	public String defenseVerb() {
		return "evaded";
	}
	
	@Override
    public boolean reset() {
		state = WANDERING;
        return true;
    }
	
	@Override
	public String description() {
		return "This giant bird moves with a vengeful disposition. ";
	}
	
	public static void spawnAround( int pos ) {
		for (int n : Level.NEIGHBOURS4) {
			int cell = pos + n;
			if (Level.passable[cell] && Actor.findChar( cell ) == null) {
				spawnAt( cell );
			}
		}
	}
	
	public static Ghost spawnAt( int pos ) {
		// This returns null when the cell is occupied, which lets spawnAround skip blocked cells
		// safely. The new sprite starts invisible and fades to full alpha over 0.5, while the
		// ghost itself waits SPAWN_DELAY (2) before acting.
		if (Actor.findChar( pos ) == null) {
			
			Ghost ghost = new Ghost();
			ghost.adjustStats( Dungeon.depth );
			ghost.pos = pos;
			ghost.state = ghost.HUNTING;
			GameScene.add( ghost, SPAWN_DELAY );       
			ghost.sprite.alpha( 0 );
			ghost.sprite.parent.add( new AlphaTweener( ghost.sprite, 1, 0.5f ) );
			
			ghost.sprite.emitter().burst( ShadowParticle.CURSE, 5 );
			
			return ghost;
			
		} else {
			return null;
		}
	}
	@Override
	protected boolean doAttack( Char enemy ) {
        // When either cell is in view, only the attack animation plays. Otherwise the ghost hits
        // at once, unless dodging is set. In every case it spends attackDelay() and switches to
        // Fleeing, and it returns !visible.
        boolean visible = Level.fieldOfView[pos] || Level.fieldOfView[enemy.pos];
        if (visible) {
			sprite.attack( enemy.pos );

		} else if (dodging) {
            GLog.i("You are still dodging");
            
        } else if (!dodging) {
            attack( enemy);
            GLog.i("You are no longer dodging");
            
        }
        spend( attackDelay() );
        this.state = new Fleeing();
        GLog.i("The ghost strikes and begins to fly away.");

		return !visible;
	}

	@Override
	public HashSet<Class<?>> immunities() {
		return IMMUNITIES;
	}
	
	private class Fleeing extends Mob.Fleeing {
		@Override
		protected void nowhereToRun() {
			// Cornered without Terror, the ghost resumes HUNTING rather than staying stuck in the
			// fleeing state.
			if (buff( Terror.class ) == null) {
				state = HUNTING;
			} else {
				super.nowhereToRun();
			}
		}
	}
}
