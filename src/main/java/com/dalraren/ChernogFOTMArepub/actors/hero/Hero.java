package com.dalraren.ChernogFOTMArepub.actors.hero;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Leap;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Power;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Whirlwind;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Bundle;

/** Chernog, moved by the player: each touched cell becomes an action he carries out. */
public class Hero extends Char {

	/** A cause of death that tells its own story. */
	public interface Doom {
		void onDeath();
	}

	private static final String TXT_YOU_NOW_HAVE = "You now have %s";

	private static final float TIME_TO_PICK_UP = 1f;

	private static final String CLASS = "class";
	private static final String TAG_INT = "INT";
	private static final String WEAPON_BONUS = "weaponBonus";
	private static final String DICE = "diceMultiplier";
	private static final String TAG_HD = "HD";

	public HeroClass heroClass = HeroClass.WARRIOR;
	public Belongings belongings;

	public int INT = 0;
	public int weaponBonus = 0;
	public int diceMultiplier = 4;

	/** Waiting for the player's next action. */
	public boolean ready = false;

	public HeroAction curAction = null;
	public HeroAction lastAction = null;

	public Hero() {
		name = "Chernog";
		HP = HT = 50;
		HD = 2;
		belongings = new Belongings( this );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( CLASS, heroClass );
		bundle.put( TAG_INT, INT );
		bundle.put( WEAPON_BONUS, weaponBonus );
		bundle.put( DICE, diceMultiplier );
		bundle.put( TAG_HD, HD );
		belongings.storeInBundle( bundle );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		heroClass = bundle.getEnum( CLASS, HeroClass.class );
		INT = bundle.getInt( TAG_INT );
		weaponBonus = bundle.getInt( WEAPON_BONUS );
		diceMultiplier = bundle.getInt( DICE );
		HD = bundle.getInt( TAG_HD );
		belongings.restoreFromBundle( bundle );
	}

	public String className() {
		return heroClass.title();
	}

	/** The hero's base accuracy. */
	public int attackSkill() {
		return 10 + weaponBonus;
	}

	@Override
	public int attackSkill( Char target ) {
		return attackSkill();
	}

	/** Power doubles the blow; Whirlwind deals it to every other enemy around the hero too. */
	@Override
	public int attackProc( Char enemy, int damage ) {
		if (buff( Whirlwind.class ) != null) {
			for (int n : Level.NEIGHBOURS8) {
				Char ch = Actor.findChar( pos + n );
				if (ch != null && ch != this && ch != enemy && !(ch instanceof NPC) && Level.adjacent( pos, ch.pos )) {
					ch.damage( damage, this );
				}
			}
		}
		return buff( Power.class ) != null ? damage * 2 : damage;
	}

	@Override
	public int defenseSkill( Char enemy ) {
		return 5;
	}

	@Override
	public void spend( float time ) {
		super.spend( time );
		Statistics.duration += time;
	}

	@Override
	protected boolean act() {
		Dungeon.observe();

		if (paralysed) {
			curAction = null;
			spendAndNext( TICK );
			return false;
		}

		if (curAction == null) {
			ready = true;
			return false;
		}

		ready = false;
		if (curAction instanceof HeroAction.Move) {
			return actMove( curAction.dst );
		} else if (curAction instanceof HeroAction.Interact) {
			return actInteract( ((HeroAction.Interact)curAction).npc );
		} else if (curAction instanceof HeroAction.PickUp) {
			return actPickUp( curAction.dst );
		}
		curAction = null;
		ready = true;
		return false;
	}

	private void stop() {
		curAction = null;
		ready = true;
	}

	private boolean actMove( int dst ) {
		if (getCloser( dst )) {
			return true;
		}
		stop();
		return false;
	}

	private boolean actInteract( NPC npc ) {
		if (!npc.isAlive() || !Dungeon.level.mobs.contains( npc )) {
			stop();
			return false;
		}
		if (Level.adjacent( pos, npc.pos )) {
			stop();
			sprite.turnTo( pos, npc.pos );
			npc.interact();
			return false;
		}
		if (getCloser( npc.pos )) {
			return true;
		}
		stop();
		return false;
	}

	private boolean actPickUp( int dst ) {
		if (pos != dst) {
			if (getCloser( dst )) {
				return true;
			}
			stop();
			return false;
		}
		Heap heap = Dungeon.level.heaps.get( pos );
		curAction = null;
		if (heap != null && !heap.isEmpty()) {
			Item item = heap.pickUp();
			if (item.doPickUp( this )) {
				GLog.i( TXT_YOU_NOW_HAVE, Utils.indefinite( item.name() ) );
				return false;
			}
			Dungeon.level.drop( item, pos );
			GLog.n( "Your pack is too full for %s", item.name() );
		}
		ready = true;
		return false;
	}

	/** Under Leap, jumps next to an enemy up to Leap.DISTANCE away and strikes; false if no room. */
	private boolean leap( Char enemy ) {
		int to = Level.adjacent( pos, enemy.pos ) ? pos : -1;
		for (int n : Level.NEIGHBOURS8) {
			int c = enemy.pos + n;
			if (to != pos && c >= 0 && c < Level.LENGTH && Level.adjacent( enemy.pos, c ) && Level.passable[c]
					&& Actor.findChar( c ) == null && (to == -1 || Level.distance( pos, c ) < Level.distance( pos, to ))) {
				to = c;
			}
		}
		if (to == -1) {
			return false;
		}
		if (to != pos) {
			int from = pos;
			move( to );
			sprite.move( from, to );
		}
		attack( enemy );
		buff( Leap.class ).detach();
		spendAndNext( attackDelay() );
		return true;
	}

	/** One step towards the target; false when there is no way. */
	protected boolean getCloser( int target ) {
		if (target == pos || rooted) {
			return false;
		}
		int step = Dungeon.findPath( this, pos, target, Level.passable, Dungeon.visible );
		if (step == -1) {
			return false;
		}
		int oldPos = pos;
		move( step );
		sprite.move( oldPos, pos );
		spend( 1 / speed() );
		return true;
	}

	@Override
	public void move( int step ) {
		super.move( step );
		Dungeon.observe();
	}

	/** Turns a touched cell into the action for it; false when there is nothing to do. */
	public boolean handle( int cell ) {
		if (cell < 0 || cell >= Level.LENGTH) {
			return false;
		}
		Char ch = Actor.findChar( cell );
		Heap heap = Dungeon.level.heaps.get( cell );
		if (buff( Leap.class ) != null && ch != null && ch != this && !(ch instanceof NPC)
				&& Level.distance( pos, cell ) <= Leap.DISTANCE && leap( ch )) {
			return false;
		} else if (ch instanceof NPC && ch != this) {
			curAction = new HeroAction.Interact( (NPC)ch );
		} else if (heap != null) {
			curAction = new HeroAction.PickUp( cell );
		} else if (cell == pos) {
			curAction = null;
			spendAndNext( TICK );
			return false;
		} else {
			curAction = new HeroAction.Move( cell );
		}
		lastAction = null;
		ready = false;
		return true;
	}

	/** Takes the next action; the turn goes on. */
	@Override
	public void next() {
		super.next();
	}

	/** Goes on with the action a window interrupted, if any. */
	public void resume() {
		curAction = lastAction;
		lastAction = null;
		if (curAction != null) {
			ready = false;
			next();
		}
	}

	/** Stops the action under way; resume() takes it up again. */
	public void interrupt() {
		if (curAction != null && curAction.dst != pos) {
			lastAction = curAction;
		}
		curAction = null;
	}

	public void busy() {
		ready = false;
	}

	public void spendAndNext( float time ) {
		busy();
		spend( time );
		next();
	}

	@Override
	public void die( Object cause ) {
		curAction = null;
		super.die( cause );
		if (cause instanceof Doom) {
			((Doom)cause).onDeath();
		} else {
			String killer = cause instanceof Char ? ((Char)cause).name
					: cause == null ? "something" : cause.getClass().getSimpleName();
			Dungeon.fail( Utils.format( "Killed by %s on level %d", killer, Dungeon.depth ) );
			GLog.n( "You died..." );
		}
		GameScene.gameOver();
	}

	/** Kills the hero whatever he carries. */
	public static void reallyreallyDie( Object cause ) {
		Dungeon.hero.HP = 0;
		Dungeon.hero.die( cause );
	}
}
