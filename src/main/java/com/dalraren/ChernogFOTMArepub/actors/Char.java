/*
 * Gives each creature a position, health, flags and buffs, and runs combat. attack calls hit,
 * which compares random shares of the two skills; on a hit, the damage less an armour roll goes
 * through the attacker's attackProc and the defender's defenseProc, then damage applies
 * immunities, resistances and death. Buffs sit both in a private set and in Actor's schedule, so
 * add and remove change the two together. Subclasses override the zero or one defaults.
 */
package com.dalraren.ChernogFOTMArepub.actors;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.features.Cliff;
import com.dalraren.ChernogFOTMArepub.sprites.CharSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.HashSet;

/** A creature on a level: the hero or a mob. */
public abstract class Char extends Actor {

	/**
	 * storeInBundle and restoreFromBundle must use the same keys, or a saved value is never read
	 * back.
	 */
	private static final String POS = "pos";
	private static final String TAG_HP = "HP";
	private static final String TAG_HT = "HT";
	private static final String BUFFS = "buffs";

	/** The hero's dodge: set by a dodging attack, it makes unseen mob attacks miss. */
	public static boolean dodging = false;

	/**
	 * A cell index; Actor's cell table must follow it, which move, destroy and Actor.add keep up.
	 */
	public int pos = 0;
	public CharSprite sprite;
	public String name = "mob";

	public int HT;
	public int HP;
	public int HD;
	public int AC;

	/**
	 * The hero's value is replaced by the level's viewDistance each time he enters a level.
	 */
	public int viewDistance = 8;
	public int invisible = 0;

	public boolean paralysed = false;
	public boolean rooted = false;
	public boolean flying = false;
	public boolean climbing = false;
	public boolean crawling = false;

	/**
	 * Private so that callers only get copies; add and remove also schedule and unschedule each
	 * buff as an actor.
	 */
	private final HashSet<Buff> buffs = new HashSet<>();

	/** Looks around: Level.fieldOfView becomes what this char sees. */
	@Override
	protected boolean act() {
		// Returning false leaves the turn open, so Actor.process halts until next() is called.
		Dungeon.level.updateFieldOfView( this );
		return false;
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( POS, pos );
		bundle.put( TAG_HP, HP );
		bundle.put( TAG_HT, HT );
		bundle.put( BUFFS, buffs );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		pos = bundle.getInt( POS );
		HP = bundle.getInt( TAG_HP );
		HT = bundle.getInt( TAG_HT );
		// Each restored buff is handed to attachTo with this char rather than added here.
		for (Bundlable b : bundle.getCollection( BUFFS )) {
			((Buff)b).attachTo( this );
		}
	}

	/** One full attack: a hit roll, then the damage past armour, or the enemy's defence. */
	public boolean attack( Char enemy ) {
		// A missing or dead enemy ends the attack with false and no message.
		if (enemy == null || !enemy.isAlive()) {
			return false;
		}
		if (hit( this, enemy, false )) {
			// Example: damageRoll 5 with dr 3 subtracts Random.Int(4); a roll of 3 leaves 2, and a
			// negative result becomes 0 before the procs.
			int dmg = damageRoll() - Random.Int( enemy.dr() + 1 );
			dmg = enemy.defenseProc( this, attackProc( enemy, Math.max( dmg, 0 ) ) );
			enemy.damage( dmg, this );
			return true;
		} else {
			// The log line appears only when the hero attacks or defends, in the form "<enemy>
			// dodged <attacker>'s attack."
			String verb = enemy.defenseVerb();
			if (enemy == Dungeon.hero || this == Dungeon.hero) {
				GLog.i( "%s %s %s's attack.", enemy.name, verb, name );
			}
			return false;
		}
	}

	public static boolean hit( Char attacker, Char defender, boolean magic ) {
		// Magic doubles the attacker's roll, and ties go to the attacker; with both skills at
		// their default 0, both rolls are 0 and every attack hits.
		float acuRoll = Random.Float() * attacker.attackSkill( defender );
		float defRoll = Random.Float() * defender.defenseSkill( attacker );
		return (magic ? acuRoll * 2 : acuRoll) >= defRoll;
	}

	public int attackSkill( Char target ) {
		return 0;
	}

	public int defenseSkill( Char enemy ) {
		return 0;
	}

	public String defenseVerb() {
		return "dodged";
	}

	public int dr() {
		return 0;
	}

	public int damageRoll() {
		return 1;
	}

	public int attackProc( Char enemy, int damage ) {
		return damage;
	}

	public int defenseProc( Char enemy, int damage ) {
		return damage;
	}

	public float speed() {
		return 1;
	}

	protected float attackDelay() {
		return 1f;
	}

	public void damage( int dmg, Object src ) {
		// Negative damage, or a char already at 0 HP, is ignored, so death cannot run twice.
		if (HP <= 0 || dmg < 0) {
			return;
		}
		// Sources match by exact class, so a subclass of a listed class is not caught; integer
		// halving turns 5 into 2.
		Class<?> srcClass = src == null ? null : src.getClass();
		if (srcClass != null && immunities().contains( srcClass )) {
			return;
		}
		if (srcClass != null && resistances().contains( srcClass )) {
			dmg /= 2;
		}
		HP -= dmg;
		// The message needs a sprite and a cell the hero sees now.
		if (dmg > 0 && sprite != null && Dungeon.visible[pos]) {
			GLog.i( "%s takes %d damage.", name, dmg );
		}
		if (HP <= 0) {
			die( src );
		}
	}

	/**
	 * HP 0 makes isAlive false; the cell is freed only if it still holds this char.
	 */
	public void destroy() {
		HP = 0;
		Actor.remove( this );
		if (Actor.findChar( pos ) == this) {
			Actor.freeCell( pos );
		}
	}

	public void die( Object src ) {
		destroy();
		if (sprite != null) {
			sprite.die();
		}
	}

	public boolean isAlive() {
		return HP > 0;
	}

	/** Steps onto the cell; the level reacts to the step unless the char flies. */
	public void move( int step ) {
		// Clears the old cell only when it still holds this char, so another char's entry stays.
		if (Actor.findChar( pos ) == this) {
			Actor.freeCell( pos );
		}
		if (climbing || crawling) {
			Cliff.leave( pos );
		}
		pos = step;
		Actor.occupyCell( this );
		// Flying chars do not trigger the level's press on the new cell.
		if (!flying) {
			Dungeon.level.press( pos, this );
		}
	}

	/**
	 * Both callbacks close the turn that act() left open.
	 */
	public void onAttackComplete() {
		next();
	}

	public void onOperateComplete() {
		next();
	}

	/**
	 * A copy, so callers may add or remove buffs while they loop over it.
	 */
	public HashSet<Buff> buffs() {
		return new HashSet<>( buffs );
	}

	/**
	 * isInstance lets subclasses of c match too.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Buff> HashSet<T> buffs( Class<T> c ) {
		HashSet<T> filtered = new HashSet<>();
		for (Buff b : buffs) {
			if (c.isInstance( b )) {
				filtered.add( (T)b );
			}
		}
		return filtered;
	}

	/**
	 * The first match in the set's unspecified order, or null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Buff> T buff( Class<T> c ) {
		for (Buff b : buffs) {
			if (c.isInstance( b )) {
				return (T)b;
			}
		}
		return null;
	}

	/** Takes the buff unless immune to its kind. */
	public void add( Buff buff ) {
		// Buff immunity is by exact class; an immune char drops the buff unscheduled.
		if (!immunities().contains( buff.getClass() )) {
			buffs.add( buff );
			Actor.add( buff );
		}
	}

	/**
	 * A buff that is not held passes to Actor.remove, which ignores actors it does not hold.
	 */
	public void remove( Buff buff ) {
		buffs.remove( buff );
		Actor.remove( buff );
	}

	public HashSet<Class<?>> immunities() {
		return new HashSet<>();
	}

	public HashSet<Class<?>> resistances() {
		return new HashSet<>();
	}
}
