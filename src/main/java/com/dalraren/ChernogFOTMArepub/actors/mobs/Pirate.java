/*
 * Defines a wandering melee pirate with a randomly rolled health pool. On death it counts the kill
 * in statistics and drops a gold heap marked as a dead pirate along with a cutlass. Its
 * path-finding steps stay within passable cells in the level's field of view. spawnAt places an
 * already-hunting pirate that fades in. onZapComplete runs zap's timed hit, adds a reload delay
 * and hands the turn back with next().
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Bleeding;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.effects.particles.ShadowParticle;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.weapon.enchantments.Death;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.PirateCutlass;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.SwordPirateSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.noosa.tweeners.AlphaTweener;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class Pirate extends Mob {
	static GameScene scene;
	private static final String TXT_KILLED	= "%s's weapon killed you...";

	private static final float TIME_TO_RELOAD = 3f;
	private static final float TIME_TO_ZAP	= 1f;
	
	/**
	 * Shared by every pirate and handed out unchanged by resistances().
	 */
	private static final HashSet<Class<?>> RESISTANCES = new HashSet<Class<?>>();
	static {
		RESISTANCES.add( Death.class );

	}

	private boolean wasVisible = false;

	public Pirate(){
		name = "pirate";
		spriteClass = SwordPirateSprite.class;
		
		// Each pirate rolls its own maximum and starting health, so two pirates can differ widely.
		HP = HT = Random.Int(1,50);
		defenseSkill = 1;
		AC = 10;
		HD = 10;
		
		state = WANDERING;

		EXP = 11;
		maxLvl = 21;
		
		viewDistance = 4;
	}
	
	@Override
	public void die(Object cause) {
		super.die(cause);

		Statistics.piratesKilled += 1;
		
		yell("Admiral...forgive me...");
		
		// drop returns the heap it made, which is how its type is set here and how the second
		// drop's sprite is animated.
		Dungeon.level.drop(new Gold(Random.Int(1,10)), pos).type = Heap.Type.DEAD_PIRATE;
		Dungeon.level.drop(new PirateCutlass(), pos).sprite.drop(pos);
	}
	
	@Override
	protected boolean getCloser(int target) {
		int step = -1;
		boolean moved = false;

		// A rooted pirate skips the path search and reports that it did not move.
		if (!rooted) {
			step = Dungeon.findPath(this, pos, target,
					Level.passable,
					Level.fieldOfView);
			if (step != -1) {
				move(step);
				moved = true;
			} else {
				moved = false;
			}
		}

		return moved;
	}

	@Override
	protected boolean getFurther(int target) {
		// Like getCloser, but with no rooted check; -1 from flee means no escape step exists.
		int step = Dungeon.flee(this, pos, target,
				Level.passable,
				Level.fieldOfView);
		if (step != -1) {
			move(step);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void dropLoot() {
		// No loot
	}

	public static Pirate spawnAt( int pos ) {
		// Spawns only on an empty cell; otherwise it returns null, which callers must handle.
		if (Actor.findChar( pos ) == null) {

			
			Pirate pirate = new Pirate();
			pirate.pos = pos;
			pirate.state = pirate.HUNTING;
			GameScene.add( pirate, 0 );

			// The sprite starts fully transparent, and the tweener brings alpha to 1 over half a
			// second.
			pirate.sprite.alpha(0);
			pirate.sprite.parent.add( new AlphaTweener( pirate.sprite, 1, 0.5f ) );

			pirate.sprite.emitter().burst( ShadowParticle.CURSE, 5 );
			
			return pirate;
		} else {
			return null;
		}
	}
	
	@Override
	public int damageRoll() {
		return Random.NormalIntRange(1, 100);
	}
	
	@Override
	public int attackSkill( Char target ) {
		return 25;
	}
	
	@Override
	public int dr() {
		return 8;
	}
	
	private void zap() {
		yell("Avast you scurvy dog!");
		spend( TIME_TO_ZAP );

		if (hit( this, enemy, true )) {


			// Only the hero can be made to bleed, and only on part of the rolls.
			if (enemy == Dungeon.hero && Random.Int(20) <= 10) {

				Buff.affect( Dungeon.hero, Bleeding.class ).set( 1 );


			}
			// This damage is rolled here and does not use damageRoll.
			int dmg = Random.Int( 12, 18 );

			enemy.damage( dmg, this );

			// A failed run is recorded only when the victim is the hero.
			if (!enemy.isAlive() && enemy == Dungeon.hero) {
				Dungeon.fail( Utils.format( "Killed by %s on level %d", Utils.indefinite( name ), Dungeon.depth ) );
				GLog.n( TXT_KILLED, name );
			}
		} else {
			enemy.sprite.showStatus( 0xFFFF00, enemy.defenseVerb() );
		}
	}
	
	public void onZapComplete() {
		zap();
		yell("Reloading!");
		// Added to the time zap already spent, so each shot costs 1 + 3 = 4 time units before
		// next() yields.
		spend( TIME_TO_RELOAD );
		next();
	}
	
	@Override
	public String description() {
		return
			"This pirate, man....";
	}
	
	@Override
	public HashSet<Class<?>> resistances() {
		return RESISTANCES;
	}
}
