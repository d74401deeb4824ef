package com.dalraren.ChernogFOTMArepub.levels;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.levels.features.Cliff;
import com.dalraren.ChernogFOTMArepub.plants.Plant;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundlable;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A 50x50 map of tiles with what stands and lies on it. The static flag maps (passable, solid,
 * ...) and fieldOfView describe the current level, Dungeon.level.
 */
public abstract class Level implements Bundlable {

	public enum Feeling {
		NONE,
		CHASM
	}

	public static final int WIDTH = 50;
	public static final int HEIGHT = 50;
	public static final int LENGTH = WIDTH * HEIGHT;

	public static final int[] NEIGHBOURS4 = { -WIDTH, +1, +WIDTH, -1 };
	public static final int[] NEIGHBOURS8 = { +1, -1, +WIDTH, -WIDTH, +1 + WIDTH, +1 - WIDTH, -1 + WIDTH, -1 - WIDTH };

	public static boolean[] fieldOfView = new boolean[LENGTH];

	public static boolean[] passable = new boolean[LENGTH];
	public static boolean[] losBlocking = new boolean[LENGTH];
	public static boolean[] flamable = new boolean[LENGTH];
	public static boolean[] secret = new boolean[LENGTH];
	public static boolean[] solid = new boolean[LENGTH];
	public static boolean[] avoid = new boolean[LENGTH];
	public static boolean[] water = new boolean[LENGTH];
	public static boolean[] pit = new boolean[LENGTH];

	private static final String MAP = "map";
	private static final String VISITED = "visited";
	private static final String MAPPED = "mapped";
	private static final String FEELING = "feeling";
	private static final String MOBS = "mobs";
	private static final String HEAPS = "heaps";
	private static final String BLOBS = "blobs";
	/** The names of the exit fields, in the order exits() gives their cells. */
	public static final String[] EXITS = { "north", "south", "east", "west", "up", "down",
			"house1", "house2", "house3", "house4", "house5", "house6", "mountain_east" };

	public int[] map;
	public boolean[] visited;
	public boolean[] mapped;

	public int viewDistance = 8;
	public int color1 = 0x004400;
	public int color2 = 0x88CC44;

	public Feeling feeling = Feeling.NONE;

	public HashSet<Mob> mobs;
	public HashMap<Integer, Heap> heaps;
	public HashMap<Integer, Plant> plants;
	public HashMap<Class<? extends Blob>, Blob> blobs;

	public int north = -1;
	public int south = -1;
	public int east = -1;
	public int west = -1;
	public int up = -1;
	public int down = -1;
	public int house1 = -1;
	public int house2 = -1;
	public int house3 = -1;
	public int house4 = -1;
	public int house5 = -1;
	public int house6 = -1;
	public int mountain_east = -1;

	/** Builds the level: map, decoration, mobs, then items. Dungeon.depth must be its depth. */
	public void create() {
		allocate();
		build();
		decorate();
		buildFlagMaps();
		createMobs();
		createItems();
	}

	private void allocate() {
		map = new int[LENGTH];
		visited = new boolean[LENGTH];
		mapped = new boolean[LENGTH];
		mobs = new LinkedHashSet<>();
		heaps = new HashMap<Integer, Heap>() {
			// A copy, so heaps may be destroyed while the values are walked.
			@Override
			public Collection<Heap> values() {
				return new ArrayList<>( super.values() );
			}
		};
		plants = new HashMap<>();
		blobs = new HashMap<>();
	}

	protected abstract boolean build();

	protected abstract void decorate();

	protected abstract void createMobs();

	protected abstract void createItems();

	protected boolean[] water() {
		return Patch.generate( feeling == Feeling.CHASM ? 0.60f : 0.45f, 6 );
	}

	public String tilesTex() {
		return null;
	}

	public String waterTex() {
		return null;
	}

	public int nMobs() {
		return 0;
	}

	public Actor respawner() {
		return null;
	}

	public int randomRespawnCell() {
		return -1;
	}

	/** A random passable cell. */
	public int randomDestination() {
		int cell;
		do {
			cell = Random.Int( LENGTH );
		} while (!passable[cell]);
		return cell;
	}

	/** The arrays that describe each cell, rebuilt from the map and Terrain.flags. */
	public void buildFlagMaps() {
		for (int i = 0; i < LENGTH; i++) {
			updateFlags( i );
		}
	}

	private void updateFlags( int i ) {
		int f = Terrain.flags[map[i]];
		passable[i] = (f & Terrain.PASSABLE) != 0;
		losBlocking[i] = (f & Terrain.LOS_BLOCKING) != 0;
		flamable[i] = (f & Terrain.FLAMABLE) != 0;
		secret[i] = (f & Terrain.SECRET) != 0;
		solid[i] = (f & Terrain.SOLID) != 0;
		avoid[i] = (f & Terrain.AVOID) != 0;
		water[i] = (f & Terrain.LIQUID) != 0;
		pit[i] = (f & Terrain.PIT) != 0;
	}

	/** Changes a tile of the current level; the scene is not redrawn. */
	public static void set( int cell, int terrain ) {
		Dungeon.level.map[cell] = terrain;
		Dungeon.level.updateFlags( cell );
	}

	/** Steps between cells, counting diagonal steps as one. */
	public static int distance( int a, int b ) {
		int ax = a % WIDTH;
		int ay = a / WIDTH;
		int bx = b % WIDTH;
		int by = b / WIDTH;
		return Math.max( Math.abs( ax - bx ), Math.abs( ay - by ) );
	}

	public static boolean adjacent( int a, int b ) {
		return distance( a, b ) == 1;
	}

	/** What the char sees from its cell, within its view distance: into fieldOfView. */
	public void updateFieldOfView( Char c ) {
		computeFieldOfView( c.pos, c.viewDistance, fieldOfView );
	}

	public static void computeFieldOfView( int from, int radius, boolean[] fov ) {
		java.util.Arrays.fill( fov, false );
		int cx = from % WIDTH;
		int cy = from / WIDTH;
		for (int y = Math.max( 0, cy - radius ); y <= Math.min( HEIGHT - 1, cy + radius ); y++) {
			for (int x = Math.max( 0, cx - radius ); x <= Math.min( WIDTH - 1, cx + radius ); x++) {
				int dx = x - cx;
				int dy = y - cy;
				if (dx * dx + dy * dy <= radius * radius + radius && clearLine( cx, cy, x, y )) {
					fov[y * WIDTH + x] = true;
				}
			}
		}
	}

	/** True when no cell strictly between the two blocks the line of sight. */
	private static boolean clearLine( int x0, int y0, int x1, int y1 ) {
		int dx = Math.abs( x1 - x0 );
		int dy = -Math.abs( y1 - y0 );
		int sx = x0 < x1 ? 1 : -1;
		int sy = y0 < y1 ? 1 : -1;
		int err = dx + dy;
		int x = x0;
		int y = y0;
		while (true) {
			if (x == x1 && y == y1) {
				return true;
			}
			if ((x != x0 || y != y0) && losBlocking[y * WIDTH + x]) {
				return false;
			}
			int e2 = 2 * err;
			if (e2 >= dy) {
				err += dy;
				x += sx;
			}
			if (e2 <= dx) {
				err += dx;
				y += sy;
			}
		}
	}

	/** Lays the item on the cell, in the heap there if there is one, and returns that heap. */
	public Heap drop( Item item, int cell ) {
		Heap heap = heaps.get( cell );
		if (heap == null) {
			heap = new Heap();
			heap.pos = cell;
			heaps.put( cell, heap );
			GameScene.add( heap );
		}
		heap.drop( item );
		return heap;
	}

	/** A char steps onto the cell: a climber works the cliff, and anyone lowers a tied-off rope. */
	public void press( int cell, Char ch ) {
		if (ch.climbing || ch.crawling || map[cell] == Terrain.ROPE_TIEOFF_CLIFF) {
			Cliff.enter( cell );
		}
	}

	/** Lets the player choose a cell to look at; the levels that describe their cells override it. */
	public void display() {
	}

	public String tileName( int tile ) {
		int f = tile >= 0 && tile < Terrain.flags.length ? Terrain.flags[tile] : 0;
		if ((f & Terrain.LIQUID) != 0) {
			return "Water";
		} else if ((f & Terrain.PIT) != 0) {
			return "Chasm";
		} else if ((f & Terrain.SOLID) != 0) {
			return "Wall";
		} else if ((f & Terrain.PASSABLE) != 0) {
			return "Ground";
		}
		return "Something strange";
	}

	public String tileDesc( int tile ) {
		return "";
	}

	/** The name of the place: its class name, split into words. */
	@Override
	public String toString() {
		return getClass().getSimpleName().replaceAll( "(?<=[a-z])(?=[A-Z0-9])|(?<=[0-9])(?=[A-Z])", " " );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		bundle.put( MAP, map );
		bundle.put( VISITED, visited );
		bundle.put( MAPPED, mapped );
		bundle.put( FEELING, feeling );
		bundle.put( MOBS, mobs );
		bundle.put( HEAPS, heaps.values() );
		bundle.put( BLOBS, blobs.values() );
		int[] exits = exits();
		for (int i = 0; i < EXITS.length; i++) {
			bundle.put( EXITS[i], exits[i] );
		}
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		allocate();
		map = bundle.getIntArray( MAP );
		visited = bundle.getBooleanArray( VISITED );
		mapped = bundle.getBooleanArray( MAPPED );
		feeling = bundle.getEnum( FEELING, Feeling.class );
		for (Bundlable mob : bundle.getCollection( MOBS )) {
			mobs.add( (Mob)mob );
		}
		for (Bundlable b : bundle.getCollection( HEAPS )) {
			Heap heap = (Heap)b;
			heaps.put( heap.pos, heap );
		}
		for (Bundlable b : bundle.getCollection( BLOBS )) {
			blobs.put( ((Blob)b).getClass(), (Blob)b );
		}
		int[] exits = new int[EXITS.length];
		for (int i = 0; i < EXITS.length; i++) {
			exits[i] = bundle.contains( EXITS[i] ) ? bundle.getInt( EXITS[i] ) : -1;
		}
		north = exits[0]; south = exits[1]; east = exits[2]; west = exits[3]; up = exits[4]; down = exits[5];
		house1 = exits[6]; house2 = exits[7]; house3 = exits[8]; house4 = exits[9]; house5 = exits[10];
		house6 = exits[11]; mountain_east = exits[12];
		buildFlagMaps();
	}

	/** The exit cells, in the order north, south, east, west, up, down, house1..6, mountain_east. */
	public int[] exits() {
		return new int[]{ north, south, east, west, up, down, house1, house2, house3, house4, house5, house6,
				mountain_east };
	}
}
