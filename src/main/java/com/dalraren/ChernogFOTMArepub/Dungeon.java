package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.hero.HeroClass;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.TommyTwoTorreeal;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.Tutorial;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;

/** The state of the run: the hero, the depth and level he is on, and the levels he left. */
public class Dungeon {

	private static final String LEVEL = "level";
	private static final String DEPTH = "depth";
	private static final String DEPTHS = "depths";
	private static final String GOLD = "gold";
	private static final String HERO = "hero";

	/** The Tutorial, where a new run starts, and the cell the hero wakes on. */
	public static final int FIRST_DEPTH = 3;
	public static final int FIRST_CELL = 625;

	public static int depth;
	public static int gold;
	public static Hero hero;
	public static Level level;

	/** The cells the hero sees now. */
	public static boolean[] visible = new boolean[Level.LENGTH];

	public static boolean nightMode;

	/** Why the run ended; the first cause given wins. */
	public static String resultDescription;

	/**
	 * Where each way leads, as {depth, cell}: a scene's mode by its name, or a level's exit as
	 * "depth exit" (such as "1 house1").
	 */
	private static final HashMap<String, int[]> WAYS = new HashMap<>();

	static {
		way( "NEW_GAME", FIRST_DEPTH, FIRST_CELL );
		way( "HOUSE1_EXIT", 1, 1477 );
	}

	private static void way( String name, int depth, int cell ) {
		WAYS.put( name, new int[]{ depth, cell } );
	}

	/** Takes the hero the way named in the table; false when it leads nowhere yet. */
	public static boolean travel( String way ) {
		int[] to = WAYS.get( way );
		return to != null && travel( to[0], to[1] );
	}

	/** The levels the hero has left, as he left them, by depth. */
	private static final HashMap<Integer, Bundle> levels = new HashMap<>();

	/** Starts a new run. */
	public static void init() {
		Actor.clear();
		levels.clear();
		depth = 0;
		gold = 0;
		level = null;
		resultDescription = null;
		Arrays.fill( visible, false );

		Statistics.reset();
		QuestGenerator.monsterQuest.reset();
		new Labrador().reset();
		new TommyTwoTorreeal().reset();

		hero = new Hero();
	}

	/** A new level of the class that stands at the depth, or null. */
	public static Level levelFor( int depth ) {
		switch (depth) {
			case 3:
				return new Tutorial();
			default:
				return null;
		}
	}

	/**
	 * Keeps the current level as it is, then takes the hero to the level of the depth (as he left
	 * it, or new), onto the cell. False when no level stands at that depth.
	 */
	public static boolean travel( int depth, int cell ) {
		Bundle saved = levels.get( depth );
		if (saved == null && levelFor( depth ) == null) {
			return false;
		}
		if (level != null) {
			Bundle bundle = new Bundle();
			bundle.put( LEVEL, level );
			levels.put( Dungeon.depth, bundle );
		}
		Actor.clear();
		Dungeon.depth = depth;
		Level next;
		if (saved != null) {
			next = (Level)saved.get( LEVEL );
			levels.remove( depth );
		} else {
			next = levelFor( depth );
			level = next;
			next.create();
		}
		try {
			Statistics.class.getField( "Level" + depth + "Visited" ).setBoolean( null, true );
		} catch (ReflectiveOperationException e) {
			// depths without a flag are not counted
		}
		enter( next, cell );
		saveGame();
		return true;
	}

	/** Makes the level current with the hero on the cell; on the current level, only moves him. */
	public static void switchLevel( Level level, int pos ) {
		if (level == Dungeon.level && Actor.findChar( hero.pos ) == hero) {
			Actor.freeCell( hero.pos );
			hero.pos = pos;
			Actor.occupyCell( hero );
			if (hero.sprite != null) {
				hero.sprite.place( pos );
			}
			observe();
		} else {
			enter( level, pos );
		}
	}

	private static void enter( Level next, int pos ) {
		Actor.clear();
		level = next;
		level.buildFlagMaps();
		hero.pos = pos;
		hero.viewDistance = level.viewDistance;
		Actor.init();
		observe();
	}

	/** Recomputes what the hero sees. */
	public static void observe() {
		if (level == null || hero == null) {
			return;
		}
		level.updateFieldOfView( hero );
		System.arraycopy( Level.fieldOfView, 0, visible, 0, Level.LENGTH );
		for (int i = 0; i < Level.LENGTH; i++) {
			if (visible[i]) {
				level.visited[i] = true;
			}
		}
		GameScene.afterObserve();
	}

	/**
	 * The next cell of a shortest path from 'from' to 'to', or -1. It steps only on passable cells
	 * that are seen or known, never onto another char.
	 */
	public static int findPath( Char ch, int from, int to, boolean[] pass, boolean[] visible ) {
		if (from == to || to < 0 || to >= Level.LENGTH) {
			return -1;
		}
		int[] distance = new int[Level.LENGTH];
		Arrays.fill( distance, Integer.MAX_VALUE );
		ArrayDeque<Integer> queue = new ArrayDeque<>();
		distance[to] = 0;
		queue.add( to );
		while (!queue.isEmpty()) {
			int cell = queue.poll();
			if (cell == from) {
				break;
			}
			for (int n : Level.NEIGHBOURS8) {
				int next = cell + n;
				if (!neighbours( cell, next ) || distance[next] != Integer.MAX_VALUE) {
					continue;
				}
				boolean open = pass[next] && (visible[next] || level.visited[next] || level.mapped[next]);
				Char occupant = Actor.findChar( next );
				if (next == from || (open && (occupant == null || occupant == ch))) {
					distance[next] = distance[cell] + 1;
					queue.add( next );
				}
			}
		}
		int best = -1;
		for (int n : Level.NEIGHBOURS8) {
			int next = from + n;
			if (neighbours( from, next ) && distance[next] < Integer.MAX_VALUE
					&& (best == -1 || distance[next] < distance[best])) {
				Char occupant = Actor.findChar( next );
				if (occupant == null && (pass[next] || next == to)) {
					best = next;
				}
			}
		}
		return best;
	}

	/** A free passable cell next to 'from' that lies further from fromCell, or -1. */
	public static int flee( Char ch, int from, int fromCell, boolean[] pass, boolean[] visible ) {
		int best = -1;
		int bestDistance = Level.distance( from, fromCell );
		for (int n : Level.NEIGHBOURS8) {
			int next = from + n;
			if (neighbours( from, next ) && pass[next] && Actor.findChar( next ) == null
					&& Level.distance( next, fromCell ) > bestDistance) {
				best = next;
				bestDistance = Level.distance( next, fromCell );
			}
		}
		return best;
	}

	/** True when b is on the map and one step from a, without wrapping round its edge. */
	private static boolean neighbours( int a, int b ) {
		return b >= 0 && b < Level.LENGTH && Math.abs( a % Level.WIDTH - b % Level.WIDTH ) <= 1;
	}

	/** Records why the run ended. */
	public static void fail( String desc ) {
		if (resultDescription == null) {
			resultDescription = desc;
		}
	}

	/** The save of a hero class, in the folder named by the property chernog.saves (else saves/). */
	private static File gameFile( HeroClass cl ) {
		return new File( System.getProperty( "chernog.saves", "saves" ), cl.title() + ".dat" );
	}

	/** The class of the hero whose run is saved, or null. */
	public static HeroClass savedGame() {
		for (HeroClass cl : HeroClass.values()) {
			if (gameFile( cl ).exists()) {
				return cl;
			}
		}
		return null;
	}

	/** Saves the run: the hero, the purse, the level he is on, the levels he left, the quests. */
	public static void saveGame() {
		Bundle bundle = new Bundle();
		bundle.put( DEPTH, depth );
		bundle.put( GOLD, gold );
		bundle.put( HERO, hero );
		bundle.put( LEVEL, level );
		int[] depths = new int[levels.size()];
		int i = 0;
		for (int d : levels.keySet()) {
			depths[i++] = d;
			bundle.put( LEVEL + d, levels.get( d ) );
		}
		bundle.put( DEPTHS, depths );
		Statistics.storeInBundle( bundle );
		QuestGenerator.monsterQuest.storeInBundle( bundle );

		File file = gameFile( hero.heroClass );
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream( file )) {
			Bundle.write( bundle, out );
		} catch (IOException e) {
			GLog.n( "The game could not be saved." );
		}
	}

	/** Brings the saved run back; the level stays null when there is none or it is damaged. */
	public static void loadGame() {
		init();
		HeroClass cl = savedGame();
		if (cl == null) {
			return;
		}
		Bundle bundle;
		try (InputStream in = new FileInputStream( gameFile( cl ) )) {
			bundle = Bundle.read( in );
		} catch (IOException e) {
			return;
		}
		int[] depths = bundle.getIntArray( DEPTHS );
		Hero saved = (Hero)bundle.get( HERO );
		if (depths == null || saved == null) {
			return;
		}
		hero = saved;
		depth = bundle.getInt( DEPTH );
		gold = bundle.getInt( GOLD );
		Statistics.restoreFromBundle( bundle );
		QuestGenerator.monsterQuest.restoreFromBundle( bundle );
		// Each left level is built once, so that the NPCs on it bring back their static flags.
		for (int d : depths) {
			levels.put( d, bundle.getBundle( LEVEL + d ) );
			levels.get( d ).get( LEVEL );
		}
		Level next = (Level)bundle.get( LEVEL );
		if (next != null) {
			enter( next, hero.pos );
		}
	}

	/** Forgets the run of that hero class; with deleteLevels, the levels he left too. */
	public static void deleteGame( HeroClass cl, boolean deleteLevels ) {
		gameFile( cl ).delete();
		if (deleteLevels) {
			levels.clear();
		}
	}
}
