/*
 * Tests fighting through the text host on CoreRulesTest.Field. enter() starts a new game and
 * builds a fresh field with one mob at a chosen cell. It then switches to that field with the hero
 * on HERO and renders a frame. Tests touch cells through Play, or call damage and die directly.
 * They check HP, drops, kill counters, the weapon bonus, immunities and scene changes.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Grappler;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.WorldTime;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Paralysis;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.WildSheep;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.items.keys.Captain2Key;
import com.dalraren.ChernogFOTMArepub.items.weapon.enchantments.Death;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.PirateCutlass;
import com.dalraren.ChernogFOTMArepub.levels.CoreRulesTest;
import com.dalraren.ChernogFOTMArepub.levels.overworld.Ship2BeastCombat;
import com.dalraren.ChernogFOTMArepub.levels.overworld.WorldMap;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.WestInterlevelScene;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Host;
import com.dalraren.utils.Random;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Fights on the open field of CoreRulesTest, played through the text host. */
public class CombatTest {

	/**
	 * Row 45, column 20, with 50 cells to a row; NEXT is the cell just east of it.
	 */
	static final int HERO = 45 * 50 + 20;
	static final int NEXT = HERO + 1;

	/** A new game, then the hero on the field with the mob, and the level shown. */
	static Hero enter( Mob mob, int cell ) {
		Random.seed( 4 );
		Play.newGame();
		CoreRulesTest.Field field = new CoreRulesTest.Field();
		field.create();
		mob.pos = cell;
		field.mobs.add( mob );
		Dungeon.switchLevel( field, HERO );
		Game.switchScene( GameScene.class );
		// Switching to GameScene and running host frames shows the field before the first touch.
		Host.frames( Game.instance );
		return Dungeon.hero;
	}

	@Test
	public void theBestiaryBuildsAMobForEveryDepth() {
		// Every depth from -1 to 130 must give a mob, not null.
		for (int depth = -1; depth <= 130; depth++) {
			assertNotNull( "depth " + depth, Bestiary.mob( depth ) );
		}
		assertSame( Wolf.class, Bestiary.mob( 4 ).getClass() );
		assertSame( WildSheep.class, Bestiary.mob( 5 ).getClass() );
		assertSame( SickKobold.class, Bestiary.mutable( 55 ).getClass() );
		assertSame( PirateCaptain3.class, Bestiary.mob( 91 ).getClass() );
		assertTrue( Bestiary.mob( 84 ) instanceof Pirate );
		assertTrue( Bestiary.isBoss( Bestiary.mob( 15 ) ) );
		assertTrue( Bestiary.isBoss( new AlphaWolf() ) );
		assertFalse( Bestiary.isBoss( Bestiary.mob( 86 ) ) );
	}

	@Test
	public void touchingAMobFightsItUntilItDiesAndLeavesItsDrops() {
		Hero hero = enter( new BraveKobold(), HERO + 3 );
		hero.HP = hero.HT = 500;
		// Up to 20 touches, stopping as soon as a heap appears, which is the kobold's drop.
		for (int i = 0; i < 20 && Dungeon.level.heaps.isEmpty(); i++) {
			Play.touch( HERO + 3 );
		}
		assertTrue( "it struck back", hero.HP < 500 );
		Heap heap = Dungeon.level.heaps.get( HERO + 3 );
		assertEquals( Heap.Type.DEAD_KOBOLD, heap.type );
		assertTrue( heap.items.get( 0 ) instanceof Gold );
		assertTrue( heap.items.get( 1 ) instanceof KoboldSpear );
		assertEquals( 1, Statistics.enemiesSlain );
		assertEquals( 1, Statistics.koboldsKilled );
		assertTrue( Dungeon.level.mobs.isEmpty() );
	}

	@Test
	public void theHerosBlowAddsHisDiceHisBonusAndHisWeapon() {
		Hero hero = new Hero();
		hero.diceMultiplier = 1;
		hero.weaponBonus = 3;
		// With diceMultiplier 1, no weapon and bonus 3, the roll is 2 + 3 = 5; a cutlass fixed at
		// 7 makes it 12.
		assertEquals( 2 + 3, hero.damageRoll() );
		PirateCutlass cutlass = new PirateCutlass();
		cutlass.MIN = cutlass.MAX = 7;
		hero.belongings.weapon = cutlass;
		assertEquals( 2 + 3 + 7, hero.damageRoll() );
	}

	@Test
	public void eachKindCountsItsKillsAndTheFourthKillSharpensTheHero() {
		Hero hero = enter( new PirateCaptain2(), NEXT );
		Mob[] others = { new GunPirate(), new Ghost(), new WildSheep(), new BraveKobold() };
		for (int i = 0; i < others.length; i++) {
			// Each other mob goes one row further south: HERO + 50, + 100, + 150 and + 200.
			others[i].pos = HERO + 50 * (i + 1);
			GameScene.add( others[i] );
		}
		// Looping over a copy keeps the loop valid if a death changes the mobs collection.
		for (Mob mob : Dungeon.level.mobs.toArray( new Mob[0] )) {
			mob.damage( 1000, hero );
		}
		assertEquals( 2, Statistics.piratesKilled );
		assertEquals( 1, Statistics.pirateCaptainsKilled );
		// Captain, gun pirate, ghost and kobold make four enemies; the sheep is not counted.
		assertEquals( "the sheep is no enemy", 4, Statistics.enemiesSlain );
		// Four enemy kills leave weaponBonus at 1.
		assertEquals( 1, hero.weaponBonus );
		Heap captain = Dungeon.level.heaps.get( NEXT );
		assertTrue( captain.items.get( 0 ) instanceof Captain2Key );
		assertTrue( captain.items.get( 1 ) instanceof PirateCutlass );
		// HERO + 100 is where the ghost, at index 1, stood.
		assertTrue( "the ghost's loot", Dungeon.level.heaps.get( HERO + 100 ).peek() instanceof Gold );
	}

	@Test
	public void aNewRunEarnsTheKillBonusAgain() {
		// Both runs start from enemiesSlain 3, so each kill is the fourth, and each run, not only
		// the first, must gain the bonus.
		for (int run = 1; run <= 2; run++) {
			Hero hero = enter( new GunPirate(), NEXT );
			Statistics.enemiesSlain = 3;
			Dungeon.level.mobs.iterator().next().damage( 1000, hero );
			assertEquals( "run " + run, 1, hero.weaponBonus );
		}
	}

	@Test
	public void immunitiesAndResistancesAreHonoured() {
		enter( new Ghost(), NEXT );
		Pirate pirate = new Pirate();
		pirate.HP = 40;
		pirate.damage( 10, new Death() );
		// Death's 10 damage is halved to 5 by the resistance, so 40 drops to 35.
		assertEquals( "resisted: half", 35, pirate.HP );
		Ghost ghost = (Ghost)Dungeon.level.mobs.iterator().next();
		ghost.damage( 10, new Death() );
		// The same hit leaves the ghost at 1 HP.
		assertEquals( 1, ghost.HP );
		BraveKobold kobold = new BraveKobold();
		Buff.affect( kobold, Terror.class );
		// Terror never attaches to the kobold.
		assertNull( kobold.buff( Terror.class ) );
	}

	@Test
	public void theGunPirateShootsFromAfarAndMayMakeTheHeroBleed() {
		Mob pirate = new GunPirate();
		pirate.state = pirate.HUNTING;
		Hero hero = enter( pirate, HERO + 3 );
		String screen = Play.touch( HERO );
		assertTrue( screen.contains( "gun pirate: \"Avast you scurvy dog!\"" ) );
		assertTrue( screen.contains( "gun pirate: \"Reloading!\"" ) );
		// After one turn, HP must be at most 50 - 12 = 38.
		assertTrue( hero.HP <= 50 - 12 );
		// The pirate stays three cells away, shooting rather than closing in.
		assertEquals( HERO + 3, pirate.pos );
	}

	@Test
	public void aRightCounterThrowsTheBuffKoboldAndAWrongOneCostsFiveHp() {
		Mob kobold = new BuffKobold();
		kobold.state = kobold.HUNTING;
		Hero hero = enter( kobold, NEXT );
		assertTrue( Play.top( Play.touch( HERO ) ).contains( "GRAPPLE MODE" ) );
		// With the body part fixed, option 7 below is the matching counter.
		Grappler.BODY_PART = "right arm";
		int hp = hero.HP;
		assertTrue( Play.top( Play.input( "0" ) ).contains( "COUNTER MODE" ) );
		assertTrue( Play.top( Play.input( "7" ) ).contains( "deftly grapples" ) );
		assertEquals( hp, hero.HP );
		assertTrue( Grappler.grappled );
		assertNotNull( kobold.buff( Paralysis.class ) );
		assertTrue( kobold.HP < kobold.HT );

		Play.input( "0" );
		// A second counter round, answered with 0, is the wrong counter and costs five HP.
		new Grappler().GrappleCounters();
		assertTrue( Play.top( Play.input( "0" ) ).contains( "misplaces his effort" ) );
		assertEquals( hp - 5, hero.HP );
		assertFalse( Grappler.grappled );
	}

	@Test
	public void theHerosDeathShowsItsCauseThenTheStartScreen() {
		int died = Statistics.timesDied;
		try {
			Mob dm = new DM300();
			dm.state = dm.HUNTING;
			Hero hero = enter( dm, NEXT );
			hero.HP = 1;
			String screen = "";
			// Up to ten turns of waiting at 1 HP, stopping once the hero is dead.
			for (int i = 0; i < 10 && hero.isAlive(); i++) {
				screen = Play.touch( HERO );
			}
			assertTrue( Play.top( screen ).contains( "Killed by DM-300 on level 3" ) );
			assertEquals( died + 1, Statistics.timesDied );
			// Option 0 in the death window leads back to the start screen.
			assertTrue( Play.input( "0" ).startsWith( "=== StartScene" ) );
		} finally {
			// Restores the static death count whether or not the asserts pass.
			Statistics.timesDied = died;
		}
	}

	@Test
	public void theSeaRocsFallAndADepthSevenKoboldLeaveTheFightForTheirScenes() {
		Hero hero = enter( new SeaRoc(), NEXT );
		String screen = "";
		// Attacks until the screen switches to SeaRocScene, with at most ten touches.
		for (int i = 0; i < 10 && !screen.startsWith( "=== SeaRocScene" ); i++) {
			screen = Play.touch( NEXT );
		}
		assertTrue( Play.top( screen ).contains( "the great sea roc tumbles" ) );
		Play.input( "0" );
		assertEquals( GameInterlevelScene.Mode.SEAROC, GameInterlevelScene.mode );
		assertTrue( "back on the world map", Dungeon.level instanceof WorldMap );

		Mob kobold = new BraveKobold();
		kobold.state = kobold.HUNTING;
		kobold.pos = hero.pos + 50;
		GameScene.add( kobold );
		Play.touch( hero.pos + 1 );
		// With a hunting BraveKobold one row south, a step east starts the sea beast scene and
		// takes the kobold off the level.
		assertEquals( WestInterlevelScene.Mode.SEA_BEAST, WestInterlevelScene.mode );
		assertFalse( Dungeon.level.mobs.contains( kobold ) );
		assertTrue( "the ship against the beast", Dungeon.level instanceof Ship2BeastCombat );
	}

	@Test
	public void theShadowMutantsStrikeTwiceATurnAndDoNothingMoreOnceDawnKillsThem() {
		for (Mob mutant : new Mob[]{ new ShadowMutant(), new ShadowMutant2(), new ShadowMutant3() }) {
			Hero hero = enter( mutant, NEXT );
			hero.HP = hero.HT = 500;
			int strikes = 0;
			for (int i = 0; i < 5; i++) {
				// Counts the lines where the hero is hit or dodges. The -1 limit keeps trailing
				// empty parts, so the number of pieces minus one equals the number of matches.
				strikes += Play.touch( HERO ).split( "\n> Chernog (takes|dodged)", -1 ).length - 1;
			}
			// Five turns at two strikes each give 10.
			assertEquals( mutant.getClass().getSimpleName(), 10, strikes );
		}
		for (Mob mutant : new Mob[]{ new ShadowMutant2(), new ShadowMutant3() }) {
			enter( mutant, HERO + 3 );
			WorldTime.dawn = true;
			try {
				Play.touch( HERO );
			} finally {
				// dawn is a static flag, cleared in finally so a failing touch does not leave it
				// set for later tests.
				WorldTime.dawn = false;
			}
			assertFalse( mutant.isAlive() );
			// The dead mutant must no longer be found on its cell.
			assertNull( "no dead mutant walks on", Actor.findChar( mutant.pos ) );
		}
	}
}
