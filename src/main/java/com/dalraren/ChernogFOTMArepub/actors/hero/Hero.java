package com.dalraren.ChernogFOTMArepub.actors.hero;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Bundle;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

import java.util.Arrays;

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

	/** The mob being struck while the attack plays. */
	private Char enemy;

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

	@Override
	public int defenseSkill( Char enemy ) {
		return 5;
	}

	/** HD dice of diceMultiplier sides, the weapon bonus and the wielded weapon's roll. */
	@Override
	public int damageRoll() {
		int dmg = weaponBonus;
		for (int i = 0; i < HD; i++) {
			dmg += Random.Int( 1, diceMultiplier );
		}
		if (belongings.weapon != null) {
			dmg += belongings.weapon.damageRoll();
		}
		return dmg;
	}

	@Override
	public int dr() {
		return AC;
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
		} else if (exitIndex( curAction ) >= 0) {
			return actExit( Level.EXITS[exitIndex( curAction )], curAction.dst );
		} else if (curAction instanceof HeroAction.Attack) {
			return actAttack( ((HeroAction.Attack)curAction).target );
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

	/** Strikes the mob when next to it, else steps towards it; the strike lands as it plays. */
	private boolean actAttack( Char target ) {
		if (!target.isAlive() || !Dungeon.level.mobs.contains( target )) {
			stop();
			return false;
		}
		if (Level.adjacent( pos, target.pos )) {
			curAction = null;
			enemy = target;
			sprite.attack( target.pos );
			spend( attackDelay() );
			return false;
		}
		if (getCloser( target.pos )) {
			return true;
		}
		stop();
		return false;
	}

	@Override
	public void onAttackComplete() {
		attack( enemy );
		super.onAttackComplete();
	}

	/** The actions that take the hero through a level's exits, in the order of Level.EXITS. */
	private static final Class<?>[] EXIT_ACTIONS = { HeroAction.North.class, HeroAction.South.class,
			HeroAction.East.class, HeroAction.West.class, HeroAction.Up.class, HeroAction.Down.class,
			HeroAction.House1.class, HeroAction.House2.class, HeroAction.House3.class, HeroAction.House4.class,
			HeroAction.House5.class, HeroAction.House6.class, HeroAction.MountainEast.class };

	private static int exitIndex( HeroAction action ) {
		return Arrays.asList( EXIT_ACTIONS ).indexOf( action.getClass() );
	}

	/** Walks onto the exit (or next to it, when it cannot be stood on), then leaves through it. */
	private boolean actExit( String exit, int dst ) {
		if (pos == dst || (!Level.passable[dst] && Level.adjacent( pos, dst ))) {
			curAction = null;
			busy();
			GameInterlevelScene.mode = GameInterlevelScene.Mode.EXIT;
			GameInterlevelScene.way = Dungeon.depth + " " + exit;
			Game.switchScene( GameInterlevelScene.class );
			return false;
		}
		if (getCloser( dst )) {
			return true;
		}
		stop();
		return false;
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
		int[] exits = Dungeon.level.exits();
		int exit = -1;
		for (int i = 0; i < exits.length; i++) {
			if (exits[i] == cell) {
				exit = i;
			}
		}
		if (exit >= 0 && ch == null && Dungeon.leads( Dungeon.depth + " " + Level.EXITS[exit] )) {
			try {
				curAction = (HeroAction)EXIT_ACTIONS[exit].getConstructor( int.class ).newInstance( cell );
			} catch (ReflectiveOperationException e) {
				return false;
			}
		} else if (ch instanceof NPC && ch != this) {
			curAction = new HeroAction.Interact( (NPC)ch );
		} else if (ch instanceof Mob) {
			curAction = new HeroAction.Attack( ch );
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
