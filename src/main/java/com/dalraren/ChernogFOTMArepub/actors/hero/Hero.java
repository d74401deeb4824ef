/*
 * Drives the player's hero: handle turns a touched cell into a pending HeroAction in curAction,
 * and act carries it out one step per turn. It dispatches to the act* helpers, which walk with
 * getCloser until in reach and then do the deed. The ready flag tells whether the hero waits for
 * input; stop clears the action and sets it, busy clears it. interrupt parks an unfinished action
 * in lastAction and resume restores it. Combat goes through damageRoll and attackProc, where the
 * Power and Whirlwind buffs change the blow.
 */
package com.dalraren.ChernogFOTMArepub.actors.hero;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Leap;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Power;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Whirlwind;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.keys.Key;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.levels.features.Altar;
import com.dalraren.ChernogFOTMArepub.levels.features.Anvil;
import com.dalraren.ChernogFOTMArepub.levels.features.Cliff;
import com.dalraren.ChernogFOTMArepub.levels.features.Sign;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.WndTradeItem;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.Arrays;

/** Chernog, moved by the player: each touched cell becomes an action he carries out. */
public class Hero extends Char {

	/** A cause of death that tells its own story. */
	public interface Doom {
		/**
		 * Called by die in place of the default failure message and log line.
		 */
		void onDeath();
	}

	private static final String TXT_YOU_NOW_HAVE = "You now have %s";

	/** The signs of the run, all showing the same name. */
	private static final Sign sign = new Sign();

	/**
	 * Bundle keys for the saved stats; each must match between storeInBundle and
	 * restoreFromBundle.
	 */
	private static final String CLASS = "class";
	private static final String TAG_INT = "INT";
	private static final String WEAPON_BONUS = "weaponBonus";
	private static final String DICE = "diceMultiplier";
	private static final String TAG_HD = "HD";

	public HeroClass heroClass = HeroClass.WARRIOR;
	public Belongings belongings;

	public int INT = 0;
	public int weaponBonus = 0;
	/**
	 * Number of sides on each of the HD damage dice rolled in damageRoll.
	 */
	public int diceMultiplier = 4;

	/** Waiting for the player's next action. */
	public boolean ready = false;

	/**
	 * The action being carried out; null while the hero waits for input.
	 */
	public HeroAction curAction = null;
	/**
	 * An action parked by interrupt for resume to take up again; handle clears it.
	 */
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
		// The belongings write into this same bundle, so their keys (weapon, ranged, skill) must
		// stay distinct from the hero's.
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
		// Example: weaponBonus 3 gives an accuracy of 13 against any target.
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
			// Every other non-NPC char in the eight cells around the hero takes the raw damage,
			// not the Power-doubled amount, which goes only to the main target. The adjacency
			// check keeps only chars truly next to the hero, since pos + n on the flat map can
			// land on the far side of a row at an edge.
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

	/** HD dice of diceMultiplier sides, the weapon bonus and the wielded weapon's roll. */
	@Override
	public int damageRoll() {
		// Example: HD 2, diceMultiplier 4, weaponBonus 1 and no weapon give 1 plus two rolls of 1
		// to 4, so 3 to 9.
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
		// All time the hero spends is also added to the run's total duration.
		Statistics.duration += time;
	}

	@Override
	protected boolean act() {
		// Observes at the start of every turn, even one lost to paralysis, so the view stays
		// current.
		Dungeon.observe();

		// A paralysed hero drops his action and passes one TICK through spendAndNext.
		if (paralysed) {
			curAction = null;
			spendAndNext( TICK );
			return false;
		}

		// With nothing to do, the hero waits: ready is set and no time is spent.
		if (curAction == null) {
			ready = true;
			return false;
		}

		ready = false;
		// Actions are tested in this order; exit actions are matched by class through EXIT_ACTIONS
		// before Attack is checked.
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
		} else if (curAction instanceof HeroAction.OpenChest || curAction instanceof HeroAction.Buy) {
			return actOpen( curAction );
		} else if (curAction instanceof HeroAction.Unlock || curAction instanceof HeroAction.Unlock2
				|| curAction instanceof HeroAction.Unlock3 || curAction instanceof HeroAction.Sacrifice
				|| curAction instanceof HeroAction.Cook) {
			return actOperate( curAction );
		}
		// An action of any other class is dropped and the hero waits again.
		curAction = null;
		ready = true;
		return false;
	}

	private void stop() {
		curAction = null;
		ready = true;
	}

	/**
	 * Returns true while a step was taken, so the action goes on next turn; once the hero is
	 * blocked or has arrived, he stops.
	 */
	private boolean actMove( int dst ) {
		if (getCloser( dst )) {
			return true;
		}
		stop();
		return false;
	}

	private boolean actInteract( NPC npc ) {
		// The NPC must still be alive and on the level, or the action ends.
		if (!npc.isAlive() || !Dungeon.level.mobs.contains( npc )) {
			stop();
			return false;
		}
		// When the hero is adjacent, the action ends, the sprite turns to face the NPC and the
		// NPC's interact runs; no time is spent here.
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
		// curAction is cleared first, so each outcome below ends the action; on a successful
		// pick-up ready stays false, while every other outcome sets it.
		curAction = null;
		if (heap != null && !heap.isEmpty()) {
			Item item = heap.pickUp();
			if (item.doPickUp( this )) {
				GLog.i( TXT_YOU_NOW_HAVE, Utils.indefinite( item.name() ) );
				return false;
			}
			// An item that doPickUp refuses goes back onto the floor at the hero's cell.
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
			// The action ends now, but the blow itself is dealt in onAttackComplete once the
			// sprite's attack has played; enemy carries the target there.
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
		// Strikes the enemy stored by actAttack before the parent's handling runs.
		attack( enemy );
		super.onAttackComplete();
	}

	/** The actions that take the hero through a level's exits, in the order of Level.EXITS. */
	private static final Class<?>[] EXIT_ACTIONS = { HeroAction.North.class, HeroAction.South.class,
			HeroAction.East.class, HeroAction.West.class, HeroAction.Up.class, HeroAction.Down.class,
			HeroAction.House1.class, HeroAction.House2.class, HeroAction.House3.class, HeroAction.House4.class,
			HeroAction.House5.class, HeroAction.House6.class, HeroAction.MountainEast.class };

	/**
	 * The position of the action's class in EXIT_ACTIONS, which is also its index into
	 * Level.EXITS; -1 for any other action. Example: a HeroAction.East gives 2.
	 */
	private static int exitIndex( HeroAction action ) {
		return Arrays.asList( EXIT_ACTIONS ).indexOf( action.getClass() );
	}

	/** Walks onto the exit (or next to it, when it cannot be stood on), then leaves through it. */
	private boolean actExit( String exit, int dst ) {
		// Reached when the hero stands on the exit, or stands next to an exit cell that cannot be
		// passed. The way is the current depth and the exit's name joined by a space, the same
		// form handle checks with Dungeon.leads.
		if (pos == dst || (!Level.passable[dst] && Level.adjacent( pos, dst ))) {
			curAction = null;
			// busy keeps ready false, so no input is taken while the scene changes.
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

	/** On the cell, opens the chest or remains there, or looks at the goods for sale. */
	private boolean actOpen( HeroAction action ) {
		if (pos != action.dst) {
			if (getCloser( action.dst )) {
				return true;
			}
			stop();
			return false;
		}
		// On the cell the action ends: a for-sale heap opens a trade window, any other heap is
		// opened at a cost of one TICK, and an empty cell costs nothing.
		stop();
		Heap heap = Dungeon.level.heaps.get( pos );
		if (heap != null && action instanceof HeroAction.Buy) {
			GameScene.show( new WndTradeItem( heap, true ) );
		} else if (heap != null) {
			heap.open();
			GLog.i( "You open it." );
			spendAndNext( TICK );
		}
		return false;
	}

	/** Next to the cell, unlocks its door or works the altar or anvil there. */
	private boolean actOperate( HeroAction action ) {
		int dst = action.dst;
		// Unlike chests, these features work from any of the eight cells next to them as well as
		// from the cell itself.
		if (pos != dst && !Level.adjacent( pos, dst )) {
			if (getCloser( dst )) {
				return true;
			}
			stop();
			return false;
		}
		stop();
		if (action instanceof HeroAction.Sacrifice) {
			Altar.operate( this, dst );
		} else if (action instanceof HeroAction.Cook) {
			Anvil.operate( this, dst );
		} else {
			// The first Key found by class is used, whichever door it fits, and it is taken out of
			// the pack.
			Key key = belongings.getItem( Key.class );
			if (key == null) {
				GLog.w( "The door is locked, and you have no key." );
				return false;
			}
			key.detach( belongings.backpack );
			// An Unlock2 door becomes the middle east door tile; Unlock and Unlock3 doors both
			// become the plain door tile.
			Level.set( dst, action instanceof HeroAction.Unlock2 ? Terrain.DOOR_E_MID : Terrain.DOOR );
			GameScene.updateMap( dst );
			// Observes again, since the opened door changes what can be seen.
			Dungeon.observe();
			GLog.i( "You unlock the door with your %s.", key.name() );
			spendAndNext( TICK );
		}
		return false;
	}

	/** Under Leap, jumps next to an enemy up to Leap.DISTANCE away and strikes; false if no room. */
	private boolean leap( Char enemy ) {
		// When already adjacent, the hero's own cell is chosen, and that stops the search below.
		// Otherwise the search picks the free, passable cell next to the enemy that is nearest the
		// hero. Example: with free cells at distances 2 and 3 from the hero, the one at 2 is
		// chosen.
		int to = Level.adjacent( pos, enemy.pos ) ? pos : -1;
		for (int n : Level.NEIGHBOURS8) {
			int c = enemy.pos + n;
			// The bounds and adjacency checks drop offsets that fall off the map or wrap onto
			// another row.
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
		// The strike uses up the leap; handle calls leap only while Leap is attached, so buff
		// returns it here.
		buff( Leap.class ).detach();
		spendAndNext( attackDelay() );
		return true;
	}

	/** The rock faces of the cliffs, water and earth. */
	private static boolean cliff( int tile ) {
		// Keeps ids from CLIFFS_WATER_R1T1 up to CLIFFS_EARTH_R4T4 whose offset modulo 16 is below
		// 8. Example: an offset of 19 gives 3 and is kept; 27 gives 11 and is dropped.
		int t = tile - Terrain.CLIFFS_WATER_R1T1;
		return t >= 0 && tile <= Terrain.CLIFFS_EARTH_R4T4 && t % 16 < 8;
	}

	/** The action a touch on a locked door, an altar or an anvil starts; null elsewhere. */
	private static HeroAction feature( int cell ) {
		int tile = Dungeon.level.map[cell];
		if (tile == Terrain.LOCKED_DOOR) {
			return new HeroAction.Unlock( cell );
		} else if (tile == Terrain.DOOR_E_MID_LOCKED) {
			return new HeroAction.Unlock2( cell );
		} else if (tile == Terrain.DOOR_N_LOCKED) {
			return new HeroAction.Unlock3( cell );
		} else if (tile >= Terrain.ALTAR_R1T1 && tile <= Terrain.ALTAR_R5T4 && (tile - Terrain.ALTAR_R1T1) % 16 < 4) {
			return new HeroAction.Sacrifice( cell );
		} else if (tile == Terrain.ANVIL_W || tile == Terrain.ANVIL_E) {
			return new HeroAction.Cook( cell );
		}
		return null;
	}

	/** One step towards the target; false when there is no way. A climber also crosses rock. */
	protected boolean getCloser( int target ) {
		// A rooted hero, or one already at the target, takes no step.
		if (target == pos || rooted) {
			return false;
		}
		boolean[] pass = Level.passable;
		// When climbing or crawling, solid cells count as passable too; they go into a fresh
		// array, so Level.passable itself is left unchanged.
		if (climbing || crawling) {
			pass = new boolean[Level.LENGTH];
			for (int i = 0; i < Level.LENGTH; i++) {
				pass[i] = Level.passable[i] || Level.solid[i];
			}
		}
		// Dungeon.findPath gives the first step, or -1 when there is no way, judged on the chosen
		// passable map and Dungeon.visible.
		int step = Dungeon.findPath( this, pos, target, pass, Dungeon.visible );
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
		// Every move updates what the hero can see.
		Dungeon.observe();
	}

	/** Turns a touched cell into the action for it; false when there is nothing to do. */
	public boolean handle( int cell ) {
		// Cells off the map are ignored.
		if (cell < 0 || cell >= Level.LENGTH) {
			return false;
		}
		Char ch = Actor.findChar( cell );
		Heap heap = Dungeon.level.heaps.get( cell );
		int tile = Dungeon.level.map[cell];
		HeroAction feature = feature( cell );
		int[] exits = Dungeon.level.exits();
		int exit = -1;
		// If the same cell appears more than once among the exits, the last match wins.
		for (int i = 0; i < exits.length; i++) {
			if (exits[i] == cell) {
				exit = i;
			}
		}
		// A leap is tried first; if leap finds no free cell, the touch falls through to the usual
		// cases, such as an attack.
		if (buff( Leap.class ) != null && ch != null && ch != this && !(ch instanceof NPC)
				&& Level.distance( pos, cell ) <= Leap.DISTANCE && leap( ch )) {
			return false;
		} else if (ch instanceof NPC && ch != this) {
			curAction = new HeroAction.Interact( (NPC)ch );
		} else if (ch instanceof Mob) {
			curAction = new HeroAction.Attack( ch );
		} else if (heap != null) {
			// A plain heap is picked up, a for-sale heap is bought, and any other type is opened
			// as a chest.
			curAction = heap.type == Heap.Type.HEAP ? new HeroAction.PickUp( cell )
					: heap.type == Heap.Type.FOR_SALE ? new HeroAction.Buy( cell ) : new HeroAction.OpenChest( cell );
		} else if (exit >= 0 && feature == null && Dungeon.leads( Dungeon.depth + " " + Level.EXITS[exit] )) {
			try {
				// Each exit action class needs a public constructor taking an int; without one,
				// the touch is ignored.
				curAction = (HeroAction)EXIT_ACTIONS[exit].getConstructor( int.class ).newInstance( cell );
			} catch (ReflectiveOperationException e) {
				return false;
			}
		} else if (tile == Terrain.SIGN) {
			// The one shared sign is reset before each read.
			sign.reset();
			sign.read( cell );
			return false;
		} else if (cliff( tile ) && Level.solid[cell] && !climbing && !crawling) {
			Cliff.heroClimb( this );
			return false;
		} else if (feature != null) {
			curAction = feature;
		} else if (cell == pos) {
			curAction = null;
			spendAndNext( TICK );
			return false;
		} else {
			curAction = new HeroAction.Move( cell );
		}
		// A new action drops any parked one, so resume will not bring the old action back.
		lastAction = null;
		ready = false;
		return true;
	}

	/** Ends the hero's turn; public, so that a touched cell can hand the turn on. */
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
		// An action whose destination is the hero's own cell is not parked.
		if (curAction != null && curAction.dst != pos) {
			lastAction = curAction;
		}
		curAction = null;
	}

	public void busy() {
		ready = false;
	}

	/**
	 * Marks the hero busy, spends the time, then ends the turn; used where an action costs time
	 * without a step.
	 */
	public void spendAndNext( float time ) {
		busy();
		spend( time );
		next();
	}

	@Override
	public void die( Object cause ) {
		// The action is cleared first, so nothing more is carried out after death.
		curAction = null;
		super.die( cause );
		if (cause instanceof Doom) {
			((Doom)cause).onDeath();
		} else {
			// The killer's name is a Char's name, an Item's name(), "something" for null, or else
			// toString. Example: a Bleeding buff as cause at depth 2 gives "Killed by Bleeding on
			// level 2".
			String killer = cause instanceof Char ? ((Char)cause).name
					: cause instanceof Item ? ((Item)cause).name() : cause == null ? "something" : cause.toString();
			Dungeon.fail( Utils.format( "Killed by %s on level %d", killer, Dungeon.depth ) );
			GLog.n( "You died..." );
		}
		// Game over follows every death, whether the cause is a Doom or not.
		GameScene.gameOver();
	}

	/** Kills the hero whatever he carries. */
	public static void reallyreallyDie( Object cause ) {
		// HP is zeroed before die runs, and both act on the hero held in Dungeon.hero.
		Dungeon.hero.HP = 0;
		Dungeon.hero.die( cause );
	}
}
