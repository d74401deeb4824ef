package com.dalraren.ChernogFOTMArepub.actors;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Anything that takes turns. The actor whose clock is lowest acts next; act() returns true when
 * its turn is over, or false when it waits for an animation or for the player, and then next()
 * hands the turn on.
 */
public abstract class Actor implements Bundlable {

	public static final float TICK = 1f;

	private static final String TIME = "time";

	private float time;

	private static final LinkedHashSet<Actor> all = new LinkedHashSet<>();
	private static final Char[] chars = new Char[Level.LENGTH];
	private static Actor current;
	private static float now;

	protected abstract boolean act();

	public void spend( float time ) {
		this.time += time;
	}

	protected void postpone( float time ) {
		if (this.time < now + time) {
			this.time = now + time;
		}
	}

	public float cooldown() {
		return time - now;
	}

	protected void diactivate() {
		time = Float.MAX_VALUE;
	}

	protected void onAdd() {
	}

	protected void onRemove() {
	}

	/** Ends a turn that act() left open. */
	protected void next() {
		if (current == this) {
			current = null;
		}
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( TIME, time - now );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		time = bundle.getFloat( TIME );
	}

	/** Unschedules everything; the clocks of the actors that were scheduled start again from 0. */
	public static void clear() {
		for (Actor a : all) {
			a.time -= now;
		}
		now = 0;
		Arrays.fill( chars, null );
		all.clear();
		current = null;
	}

	/** Schedules the current level's chars, its blobs and the hero, keeping their clocks. */
	public static void init() {
		add( Dungeon.hero );
		for (Mob mob : Dungeon.level.mobs) {
			add( mob );
		}
		for (Blob blob : Dungeon.level.blobs.values()) {
			add( blob );
		}
	}

	public static void occupyCell( Char ch ) {
		if (ch.pos >= 0 && ch.pos < Level.LENGTH) {
			chars[ch.pos] = ch;
		}
	}

	public static void freeCell( int pos ) {
		if (pos >= 0 && pos < Level.LENGTH) {
			chars[pos] = null;
		}
	}

	public static Char findChar( int pos ) {
		return pos >= 0 && pos < Level.LENGTH ? chars[pos] : null;
	}

	public static HashSet<Actor> all() {
		return new HashSet<>( all );
	}

	public static void add( Actor actor ) {
		add( actor, now );
	}

	public static void addDelayed( Actor actor, float delay ) {
		add( actor, now + Math.max( delay, 0 ) );
	}

	private static void add( Actor actor, float time ) {
		if (actor == null || all.contains( actor )) {
			return;
		}
		all.add( actor );
		actor.time += time;
		actor.onAdd();
		if (actor instanceof Char) {
			Char ch = (Char)actor;
			occupyCell( ch );
			for (Buff buff : ch.buffs()) {
				add( buff, time );
			}
		}
	}

	public static void remove( Actor actor ) {
		if (actor != null && all.remove( actor )) {
			actor.onRemove();
			if (actor instanceof Char && findChar( ((Char)actor).pos ) == actor) {
				freeCell( ((Char)actor).pos );
			}
		}
	}

	/** Runs the actors in time order until one waits: for an animation or for the player. */
	public static void process() {
		if (current != null || !Dungeon.hero.isAlive()) {
			return;
		}
		boolean doNext;
		do {
			current = null;
			float earliest = Float.MAX_VALUE;
			for (Actor actor : all) {
				if (actor.time < earliest) {
					earliest = actor.time;
					current = actor;
				}
			}
			if (current == null) {
				return;
			}
			now = earliest;
			doNext = current.act();
			if (Dungeon.hero == null || !Dungeon.hero.isAlive()) {
				doNext = false;
				current = null;
			}
		} while (doNext);
	}
}
