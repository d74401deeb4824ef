/*
 * Mob runs one turn in act(): it uses up any alert from damage since its last turn, skips the turn
 * while paralysed, picks an enemy, checks whether that enemy can be seen, forces FLEEING under
 * Terror and then hands the turn to the current AiState. The five states are inner classes that
 * share the mob's enemy, target and enemySeen fields, and they move the mob between themselves by
 * assigning state. A state's act must spend time, and its result becomes the result of Mob.act.
 * Taking damage wakes the mob and turns it on the attacker, and dying drops loot and counts the
 * kill.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Amok;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.sprites.CharSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.ArrayList;

/** A char run by the game: its turns follow its AI state. */
public abstract class Mob extends Char {

	/**
	 * Bundle keys; storeInBundle and restoreFromBundle must use the same ones.
	 */
	private static final String STATE = "state";
	private static final String TARGET = "target";
	private static final String ENEMY_SEEN = "enemySeen";

	/**
	 * Every mob builds its own five state objects, and storeInBundle matches state against these
	 * fields by identity.
	 */
	public AiState SLEEPING = new Sleeping();
	public AiState HUNTING = new Hunting();
	public AiState WANDERING = new Wandering();
	public AiState FLEEING = new Fleeing();
	public AiState PASSIVE = new Passive();
	public AiState state = SLEEPING;

	public Class<? extends CharSprite> spriteClass = CharSprite.class;

	/**
	 * -1 means no destination: Wandering then picks a random cell, and Fleeing uses the position
	 * of the one it flees from.
	 */
	protected int target = -1;

	/**
	 * defenseSkill(Char) returns this only while enemySeen is set and the mob is not paralysed;
	 * otherwise it returns 0.
	 */
	protected int defenseSkill = 0;

	protected int EXP = 1;
	protected int maxLvl = 30;

	protected Char enemy;
	protected boolean enemySeen;
	/**
	 * Set by damage and read once, as justAlerted, on the mob's next turn; a Wandering mob that
	 * was alerted notices a visible enemy without a roll.
	 */
	protected boolean alerted = false;

	/**
	 * Moves spend 1 / speed(), so a baseSpeed of 2 makes a step cost 0.5.
	 */
	protected float baseSpeed = 1;

	/**
	 * Only hostile mobs add to Statistics.enemiesSlain when they die.
	 */
	public boolean hostile = true;

	/** An Item, or an Item class to build, dropped on death with lootChance. */
	protected Object loot = null;
	protected float lootChance = 0;

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		// Any object other than the first four states is saved as "WANDERING".
		String s = state == SLEEPING ? "SLEEPING" : state == HUNTING ? "HUNTING" : state == FLEEING ? "FLEEING"
				: state == PASSIVE ? "PASSIVE" : "WANDERING";
		bundle.put( STATE, s );
		bundle.put( TARGET, target );
		bundle.put( ENEMY_SEEN, enemySeen );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		// The names match the ones storeInBundle writes; an unknown name leaves state as the
		// initializers set it.
		switch (bundle.getString( STATE )) {
			case "SLEEPING": state = SLEEPING; break;
			case "HUNTING": state = HUNTING; break;
			case "FLEEING": state = FLEEING; break;
			case "PASSIVE": state = PASSIVE; break;
			case "WANDERING": state = WANDERING; break;
			default: break;
		}
		target = bundle.getInt( TARGET );
		enemySeen = bundle.getBoolean( ENEMY_SEEN );
	}

	@Override
	protected boolean act() {
		super.act();

		// The alert is copied and then cleared, so it counts for this turn only, even when the mob
		// is paralysed.
		boolean justAlerted = alerted;
		alerted = false;
		sprite.hideAlert();

		// A paralysed mob loses sight of its enemy, so its defense drops to 0, and it waits a tick
		// without running its state.
		if (paralysed) {
			enemySeen = false;
			spend( TICK );
			return true;
		}

		// The enemy is chosen again every turn, so under Amok the target can change from turn to
		// turn.
		enemy = chooseEnemy();

		boolean enemyInFOV = enemy != null && enemy.isAlive() && Level.fieldOfView[enemy.pos] && enemy.invisible <= 0;

		// Terror overrides every state except PASSIVE on each turn that the buff lasts.
		if (buff( Terror.class ) != null && state != PASSIVE) {
			state = FLEEING;
		}

		return state.act( enemyInFOV, justAlerted );
	}

	/** The hero; with Amok, any other mob in sight. */
	protected Char chooseEnemy() {
		// Under Amok it picks a random other mob marked in Level.fieldOfView, and the hero only
		// when there is none.
		if (buff( Amok.class ) != null) {
			ArrayList<Mob> others = new ArrayList<>();
			for (Mob mob : Dungeon.level.mobs) {
				if (mob != this && Level.fieldOfView[mob.pos]) {
					others.add( mob );
				}
			}
			if (!others.isEmpty()) {
				return Random.element( others );
			}
		}
		return Dungeon.hero;
	}

	/**
	 * Always returns true, so a state that moves ends its act with true.
	 */
	protected boolean moveSprite( int from, int to ) {
		if (sprite != null) {
			sprite.move( from, to );
		}
		return true;
	}

	@Override
	public float speed() {
		return baseSpeed;
	}

	protected boolean canAttack( Char enemy ) {
		return Level.adjacent( pos, enemy.pos );
	}

	/**
	 * Returns false when the mob is rooted or findPath gives -1, and the caller then falls back to
	 * waiting or to another plan.
	 */
	protected boolean getCloser( int target ) {
		if (rooted) {
			return false;
		}
		int step = Dungeon.findPath( this, pos, target, Level.passable, Level.fieldOfView );
		if (step != -1) {
			move( step );
			return true;
		}
		return false;
	}

	protected boolean getFurther( int target ) {
		if (rooted) {
			return false;
		}
		int step = Dungeon.flee( this, pos, target, Level.passable, Level.fieldOfView );
		if (step != -1) {
			move( step );
			return true;
		}
		return false;
	}

	/** Seen strikes play the sprite's attack, which calls onAttackComplete; unseen ones land now. */
	protected boolean doAttack( Char enemy ) {
		// Time is spent either way; the result is true only when the hit landed at once, and false
		// while the animation is still pending.
		boolean visible = Dungeon.visible[pos];
		if (visible) {
			sprite.attack( enemy.pos );
		} else {
			attack( enemy );
		}
		spend( attackDelay() );
		return !visible;
	}

	@Override
	public void onAttackComplete() {
		// The hit lands on the enemy field as it stands when the animation ends.
		attack( enemy );
		super.onAttackComplete();
	}

	@Override
	public int defenseSkill( Char enemy ) {
		return enemySeen && !paralysed ? defenseSkill : 0;
	}

	@Override
	public void damage( int dmg, Object src ) {
		// The mob wakes before the damage is applied, and it turns on the attacker only when the
		// source is another Char and the mob was alive before the hit.
		if (state == SLEEPING) {
			state = WANDERING;
		}
		alerted = true;
		if (src instanceof Char && src != this && isAlive()) {
			aggro( (Char)src );
		}
		super.damage( dmg, src );
	}

	@Override
	public void destroy() {
		super.destroy();
		Dungeon.level.mobs.remove( this );
	}

	@Override
	public void die( Object cause ) {
		// The order is the base death, then the loot, then the kill count, then the log line,
		// which appears only if the hero is alive and the cell is visible.
		super.die( cause );
		dropLoot();
		if (hostile) {
			Statistics.enemiesSlain++;
			Statistics.validateMonstersSlain();
		}
		if (Dungeon.hero.isAlive() && Dungeon.visible[pos]) {
			GLog.i( "%s dies.", name );
		}
	}

	protected void dropLoot() {
		// loot may be an Item, which is dropped as that very object, or a Class built with its
		// no-argument constructor; a failed build or a class that is not an Item drops nothing.
		if (loot != null && Random.Float() < lootChance) {
			Item item = null;
			if (loot instanceof Item) {
				item = (Item)loot;
			} else if (loot instanceof Class) {
				try {
					item = (Item)((Class<?>)loot).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException | ClassCastException e) {
					item = null;
				}
			}
			if (item != null) {
				Dungeon.level.drop( item, pos ).sprite.drop();
			}
		}
	}

	public boolean reset() {
		return true;
	}

	/** Turns on ch, unless fleeing or passive. */
	public void aggro( Char ch ) {
		// enemy is replaced even when the state stays FLEEING or PASSIVE.
		enemy = ch;
		if (state != PASSIVE && state != FLEEING) {
			state = HUNTING;
		}
	}

	public void notice() {
		sprite.showAlert();
	}

	public void yell( String str ) {
		GLog.n( "%s: \"%s\" ", name, str );
	}

	public void niceYell( String str ) {
		GLog.i( "%s: \"%s\" ", name, str );
	}

	public String description() {
		return "Real description is coming soon!";
	}

	public interface AiState {
		boolean act( boolean enemyInFOV, boolean justAlerted );
		String status();
	}

	protected class Sleeping implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			// Wakes only when the enemy is visible and Random.Int(3) rolls 0; otherwise it keeps
			// sleeping, unaware.
			if (enemyInFOV && Random.Int( 3 ) == 0) {
				enemySeen = true;
				notice();
				state = HUNTING;
				target = enemy.pos;
			} else {
				enemySeen = false;
			}
			spend( TICK );
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is sleeping", name );
		}
	}

	protected class Wandering implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			// A visible enemy is noticed at once after an alert; otherwise it is noticed only on a
			// Random.Int(2) roll of 0.
			if (enemyInFOV && (justAlerted || Random.Int( 2 ) == 0)) {
				enemySeen = true;
				notice();
				state = HUNTING;
				target = enemy.pos;
				spend( TICK );
				return true;
			}
			enemySeen = false;
			int oldPos = pos;
			// Arriving at target, or failing to step toward it, makes the mob pick a new random
			// destination, which it walks toward from the next turn.
			if (target != -1 && target != pos && getCloser( target )) {
				spend( 1 / speed() );
				return moveSprite( oldPos, pos );
			}
			target = Dungeon.level.randomDestination();
			spend( TICK );
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is wandering", name );
		}
	}

	protected class Hunting implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			enemySeen = enemyInFOV;
			if (enemyInFOV && canAttack( enemy )) {
				return doAttack( enemy );
			}
			// When the enemy is out of sight, the mob keeps heading for the last cell where it saw
			// it.
			if (enemyInFOV) {
				target = enemy.pos;
			}
			int oldPos = pos;
			if (target != -1 && getCloser( target )) {
				spend( 1 / speed() );
				return moveSprite( oldPos, pos );
			}
			spend( TICK );
			// A mob that cannot step but still sees its enemy stays HUNTING and waits; only a mob
			// that has lost sight of its enemy goes back to wandering.
			if (!enemyInFOV) {
				state = WANDERING;
				target = Dungeon.level.randomDestination();
			}
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is hunting", name );
		}
	}

	protected class Fleeing implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			enemySeen = enemyInFOV;
			// Falls back to the hero when no enemy is set; target is refreshed only while the
			// enemy is in view, or when target is -1.
			Char from = enemy != null ? enemy : Dungeon.hero;
			if (enemyInFOV) {
				target = from.pos;
			} else if (target == -1) {
				target = from.pos;
			}
			int oldPos = pos;
			if (getFurther( target )) {
				spend( 1 / speed() );
				return moveSprite( oldPos, pos );
			}
			spend( TICK );
			// When it cannot move away it waits a tick and turns to HUNTING; subclasses can
			// override nowhereToRun.
			nowhereToRun();
			return true;
		}

		/** Cornered: it stands and fights. */
		protected void nowhereToRun() {
			state = HUNTING;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is fleeing", name );
		}
	}

	protected class Passive implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			enemySeen = false;
			spend( TICK );
			return true;
		}

		@Override
		public String status() {
			return Utils.format( "This %s is passive", name );
		}
	}
}
