package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.hero.HeroClass;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Exxoh;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.AeliseSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.BlaisVadim;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.CornelisuAllanCorpse;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.RamKraufSeeline;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.TommyTwoTorreeal;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.WorldMap;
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

	/** Blais Vadim's hut, where a new run starts, and the cell beside its bed the hero wakes on. */
	public static final int FIRST_DEPTH = 10;
	public static final int FIRST_CELL = 1027;

	public static int depth;
	public static int gold;
	public static Hero hero;
	public static Level level;

	/** The cells the hero sees now. */
	public static boolean[] visible = new boolean[Level.LENGTH];

	public static boolean nightMode;

	/** Why the run ended; the first cause given wins. */
	public static String resultDescription;

	/** The level class standing at each depth, by its name under levels. */
	private static final HashMap<Integer, String> LEVELS = new HashMap<>();

	/**
	 * Where each way leads, as {depth, cell}: a scene's mode by its name, or a level's exit as
	 * "depth exit" (such as "1 house1"); the ships that meet the hero at sea lead out of it too
	 * ("7 fleet").
	 */
	private static final HashMap<String, int[]> WAYS = new HashMap<>();

	static {
		String v = "overworld.VillageIsland.";
		String d = "overworld.Dungeon.";
		String s = "overworld.SidequestIsland.";
		String p = "overworld.PirateIsland.";
		level( 1, v + "VillageIsland1" );
		level( 2, p + "PirateIsland5" );
		level( 3, "overworld.Tutorial" );
		level( 4, s + "SidequestIsland1" );
		level( 5, s + "SidequestIsland2" );
		level( 7, "overworld.WorldMap" );
		level( 9, s + "LightningIsland" );
		level( 10, v + "VillageHouse1" );
		level( 14, "overworld.RockyWaste" );
		level( 15, p + "PirateIsland1" );
		level( 16, s + "SidequestIsland3" );
		level( 17, s + "SidequestIsland4" );
		level( 26, "overworld.EmptyOcean" );
		level( 27, "overworld.RoamingFleet" );
		level( 28, s + "SidequestIsland1Pirates" );
		level( 30, v + "VillageHouse2" );
		level( 31, v + "VillageHouse3" );
		level( 33, v + "VillageHouse4" );
		level( 34, v + "VillageHouse6" );
		level( 36, v + "VillageIsland2" );
		level( 38, v + "VillageIsland3" );
		level( 39, v + "VillageIsland4" );
		level( 40, v + "VillageIsland5" );
		level( 42, d + "SeaShrine2" );
		level( 43, v + "VillageIsland6" );
		level( 44, "overworld.ShipHold" );
		level( 45, "overworld.ShipwreckCabin" );
		level( 48, "overworld.BigMonster1" );
		level( 49, p + "PirateIsland2" );
		level( 51, p + "PirateIsland3" );
		level( 52, p + "PirateIsland4" );
		level( 53, p + "TowerLevel4" );
		level( 56, "overworld.A00PodInterior" );
		level( 58, "overworld.A01BaseLevel" );
		level( 59, d + "DungeonLevel1Hallway" );
		level( 60, d + "DungeonLevel1Barracks" );
		level( 61, d + "DungeonLevel4MidBedroom" );
		level( 62, d + "DungeonLevel4NEBedroom" );
		level( 66, d + "DungeonLevel3Storeroom" );
		level( 78, "overworld.Shipwreck" );
		level( 82, "overworld.Ship2BeastCombat" );
		level( 83, "overworld.ShipHold" );
		level( 84, "overworld.Ship2ShipCombat" );
		level( 85, "overworld.AdvancedShip2ShipCombat" );
		level( 91, "overworld.ShipCabin3" );
		level( 105, d + "LootCave1" );
		level( 107, s + "OgrianVaultIsland" );
		level( 108, d + "DungeonLevel3Entrance" );
		level( 112, d + "DungeonLevel3Hallway" );
		level( 114, d + "DungeonLevel4Entrance1" );
		level( 115, d + "DungeonLevel4MidHall" );
		level( 116, d + "OgrianVault" );
		level( 118, d + "PitRoom" );
		level( 120, d + "SpikeRoom" );
		level( 121, d + "SeaShrine1" );
		level( 124, d + "SeaShrine3" );
		level( 125, d + "SeaShrine4" );
		level( 126, d + "ShrineToZorya" );
		level( 127, "dungeons.U13HermitCave" );

		// The scenes' modes.
		way( "NEW_GAME", FIRST_DEPTH, FIRST_CELL );
		way( "HOUSE1_EXIT", 1, 1477 );
		way( "WORLD_MAP", 7, 1886 );
		way( "WORLD_MAP2", 7, 2325 );
		way( "WORLD_MAP3", 7, 1886 );
		way( "WORLD_MAP4", 7, 558 );
		way( "WORLD_MAP5", 7, 2253 );
		way( "WORLD_MAP6", 7, 1556 );
		way( "WORLD_MAP7", 7, 202 );
		way( "EXIT_LIGHTNINGISLAND", 7, 248 );
		way( "EXIT_OGRIANVAULTISLAND", 7, 1775 );
		way( "SHIPWRECK_EXIT", 7, 1117 );
		way( "SEAROC", 7, 1886 );
		way( "SEA_BEAST", 82, 1072 );
		way( "PIRATE1EAST", 15, 1166 );
		way( "EYE_TELEPORT", 56, 1274 );
		way( "TEMPLE1", 121, 1372 );
		way( "TEMPLE2", 42, 1372 );
		way( "TEMPLE3", 124, 1372 );
		way( "TEMPLE4", 125, 1372 );

		// The village: the huts' doors and the island screens' edges.
		link( 1, "house1", 1477, 10, "south", 1375 );
		link( 1, "house2", 1369, 30, "south", 1375 );
		link( 1, "house3", 1433, 31, "south", 1375 );
		link( 1, "house4", 1735, 33, "south", 1375 );
		// The west door of VillageIsland1 and the south one of VillageIsland6 stand walled in.
		way( "1 west", 34, 1375 );
		link( 36, "house1", 917, 34, "up", 1375 );
		way( "10 north", 3, 625 );
		link( 1, "south", 2021, 36, "north", 75 );
		link( 36, "west", 1151, 39, "east", 1098 );
		link( 36, "east", 1098, 40, "west", 1051 );
		link( 36, "south", 2417, 38, "north", 75 );
		link( 38, "south", 2417, 43, "north", 67 );
		link( 38, "west", 1151, 39, "south", 2425 );
		link( 38, "east", 1098, 40, "south", 2425 );
		link( 43, "west", 1151, 39, "west", 1051 );
		link( 43, "east", 1098, 40, "east", 1098 );
		link( 39, "north", 75, 40, "north", 75 );
		way( "43 south", 105, 1144 );
		link( 36, "house2", 1058, 105, "south", 1144 );

		// The sea: the world map's markers and the ships' decks.
		way( "7 north", 1, 2021 );
		link( 7, "up", 2325, 4, "west", 828 );
		link( 7, "house1", 2253, 5, "up", 1076 );
		way( "7 house2", 16, 1667 );
		way( "16 up", 14, 1667 );
		way( "14 west", 16, 1667 );
		link( 7, "house3", 202, 17, "south", 1814 );
		link( 7, "house4", 248, 9, "up", 1076 );
		link( 7, "house5", 1775, 107, "up", 1076 );
		link( 7, "house6", 2040, 48, "west", 1151 );
		link( 7, "mountain_east", 1231, 28, "down", 625 );
		link( 7, "south", 1117, 78, "south", 1222 );
		link( 7, "west", 558, 26, "west", 1072 );
		link( 7, "east", 384, 59, "up", 1935 );
		link( 7, "fleet", 2446, 27, "west", 1175 );
		way( "7 pirate_ship", 84, 1040 );
		way( "7 pirate_ships", 85, 1222 );
		way( "82 north", 7, 1886 );
		way( "84 east", 7, 1886 );
		way( "85 north", 7, 1886 );
		way( "48 east", 7, 2040 );
		way( "48 north", 7, 2040 );
		way( "48 south", 7, 2040 );
		link( 78, "north", 732, 45, "south", 1173 );
		link( 78, "down", 1082, 44, "up", 1173 );
		link( 84, "north", 732, 91, "south", 1173 );
		link( 84, "down", 1082, 83, "up", 1173 );

		// The islands and the pirates' fortress.
		link( 4, "down", 625, 124, "south", 1372 );
		way( "28 down", 125, 1372 );
		way( "125 south", 28, 625 );
		link( 17, "down", 715, 127, "up", 975 );
		link( 16, "house1", 617, 126, "south", 1372 );
		link( 107, "down", 273, 116, "up", 555 );
		link( 15, "north", 566, 53, "down", 1816 );
		link( 15, "south", 1166, 49, "north", 75 );
		link( 49, "west", 1201, 51, "east", 1248 );
		link( 49, "east", 1248, 52, "west", 1051 );
		link( 49, "south", 2425, 2, "north", 87 );
		link( 51, "west", 1201, 52, "east", 1098 );
		link( 51, "north", 75, 52, "north", 88 );
		link( 51, "south", 2425, 2, "west", 1151 );
		link( 52, "south", 2425, 2, "east", 1198 );
		link( 58, "east", 1989, 56, "west", 1274 );
		way( "56 south", 7, 1886 );

		// The Lost City of Froth.
		link( 59, "east", 588, 60, "west", 892 );
		link( 59, "down", 436, 108, "up", 2107 );
		link( 108, "north", 1957, 112, "south", 1584 );
		link( 112, "west", 1420, 66, "east", 1022 );
		link( 112, "north", 1433, 118, "south", 1372 );
		link( 118, "north", 672, 120, "south", 1372 );
		link( 120, "north", 922, 42, "south", 1372 );
		link( 66, "down", 461, 114, "up", 555 );
		link( 114, "south", 905, 115, "north", 1234 );
		link( 115, "west", 924, 61, "south", 1975 );
		link( 115, "south", 1784, 62, "south", 1970 );
		link( 61, "west", 1919, 121, "south", 1372 );
	}

	private static void level( int depth, String name ) {
		LEVELS.put( depth, "com.dalraren.ChernogFOTMArepub.levels." + name );
	}

	private static void way( String name, int depth, int cell ) {
		WAYS.put( name, new int[]{ depth, cell } );
	}

	/** Two exits that lead to each other. */
	private static void link( int depthA, String exitA, int cellA, int depthB, String exitB, int cellB ) {
		way( depthA + " " + exitA, depthB, cellB );
		way( depthB + " " + exitB, depthA, cellA );
	}

	/** True when the way leads to a level. */
	public static boolean leads( String way ) {
		int[] to = WAYS.get( way );
		return to != null && (levels.containsKey( to[0] ) || levelFor( to[0] ) != null);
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
		WorldMap.renew();
		// Each NPC that keeps its talk in static flags forgets it.
		for (Mob npc : new Mob[]{ new Labrador(), new TommyTwoTorreeal(), new BlaisVadim(), new KraufSeeline(),
				new CornelisuAllanCorpse(), new RamKraufSeeline(), new Exxoh(), new AeliseSeeline(),
				new com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.KraufSeeline() }) {
			npc.reset();
		}

		hero = new Hero();
	}

	/** A new level of the class that stands at the depth, or null. */
	public static Level levelFor( int depth ) {
		try {
			return (Level)Class.forName( LEVELS.get( depth ) ).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | NullPointerException e) {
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
		// On a cell that cannot be stood on, the hero arrives beside it.
		for (int i = 0; i < Level.NEIGHBOURS8.length && !Level.passable[pos]; i++) {
			int n = pos + Level.NEIGHBOURS8[i];
			if (neighbours( pos, n ) && Level.passable[n]) {
				pos = n;
			}
		}
		hero.pos = pos;
		// Whatever he was about to do was on the level he left.
		hero.curAction = null;
		hero.lastAction = null;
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
	 * closer to 'to' than 'from' is, never onto another char.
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
				Char occupant = Actor.findChar( next );
				if (next == from || (pass[next] && (occupant == null || occupant == ch))) {
					distance[next] = distance[cell] + 1;
					queue.add( next );
				}
			}
		}
		int best = -1;
		for (int n : Level.NEIGHBOURS8) {
			int next = from + n;
			if (neighbours( from, next ) && distance[next] < distance[from]
					&& (best == -1 || distance[next] < distance[best])) {
				Char occupant = Actor.findChar( next );
				if (occupant == null && pass[next]) {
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
