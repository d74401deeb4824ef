/*
 * Drives the hero's items through the text front end in Play, starting each test from a fresh
 * game. Items are dropped on cells and picked up with touches, and choices go in as digit strings
 * through Play.input. Play.top reads the topmost window out of the screen text that a call
 * returns. At the top level the digits open the backpack and the weapon, ranged and skill quick
 * slots; inside a window, the same digits pick the listed entry. Each test checks both the screen
 * text and the model behind it: belongings, heaps, buffs, gold and depth.
 */
package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Play;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Power;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Whirlwind;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.ChernogFOTMArepub.items.rings.BoneCharm;
import com.dalraren.ChernogFOTMArepub.items.shiny.Cup;
import com.dalraren.ChernogFOTMArepub.items.shiny.TeleportBadge;
import com.dalraren.ChernogFOTMArepub.items.skills.LeapAttack;
import com.dalraren.ChernogFOTMArepub.items.skills.PowerAttack;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.RubySword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.Sword;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.music.Perform;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The hero's items, through the backpack, the item window and the quick slots beside the level. */
public class ItemsTest {

	/**
	 * Keys of the game screen: the backpack and the three quick slots. Inside an open window the
	 * same digits choose entries, so "0" after BACKPACK means the first item and "0" after that
	 * means its first action.
	 */
	private static final String BACKPACK = "0", WEAPON = "1", RANGED = "2", SKILL = "3";

	private Hero hero;

	@Before
	public void wakeInTheTutorial() {
		Play.newGame();
		// Read only after newGame, because the fresh game puts a new hero in Dungeon.hero.
		hero = Dungeon.hero;
	}

	/**
	 * The mob has HP and HT both at 100, so any later "HP < 100" or "97" shows a hit and its size.
	 * PASSIVE keeps it standing where it is placed, and GameScene.add puts it on the level so
	 * touches and area blows can find it.
	 */
	private static Mob passiveMob( int cell ) {
		Mob mob = new Mob() {
		};
		mob.HP = mob.HT = 100;
		mob.state = mob.PASSIVE;
		mob.pos = cell;
		GameScene.add( mob );
		return mob;
	}

	/** Lays the items on the hero's cell and picks them all up. */
	private void carry( Item... items ) {
		// Every item goes into the heap at the hero's cell before any is picked up.
		for (Item item : items) {
			Dungeon.level.drop( item, hero.pos );
		}
		// Each touch on the hero's own cell picks up one item, so there is one touch for each item
		// carried.
		for (Item item : items) {
			Play.touch( hero.pos );
		}
	}

	@Test
	public void pickUpLookDropAndThrow() {
		Cup cup = new Cup();
		Dungeon.level.drop( cup, hero.pos );
		assertTrue( Play.touch( hero.pos ).contains( "You now have a Cup" ) );
		// The backpack window lists items by index, and choosing "0" opens the Cup's window with
		// DROP at 0 and THROW at 1.
		assertTrue( Play.top( Play.input( BACKPACK ) ).contains( "[0] Cup" ) );
		String wnd = Play.top( Play.input( "0" ) );
		assertTrue( wnd.contains( "rusted" ) );
		assertTrue( wnd.contains( "[0] DROP" ) && wnd.contains( "[1] THROW" ) );

		// DROP puts the cup on top of the heap at the hero's cell and takes it out of the pack.
		Play.input( "0" );
		assertSame( cup, Dungeon.level.heaps.get( hero.pos ).peek() );
		assertFalse( hero.belongings.backpack.items.contains( cup ) );

		Play.touch( hero.pos );
		Play.input( BACKPACK );
		Play.input( "0" );
		// After THROW the game waits for a cell. Touching one three cells along ends the throw
		// there, and the cup lands in a heap on that cell.
		assertTrue( Play.input( "1" ).contains( "Choose direction of throw" ) );
		int target = hero.pos + 3;
		Play.touch( target );
		assertSame( cup, Dungeon.level.heaps.get( target ).peek() );
		assertTrue( hero.belongings.backpack.items.isEmpty() );
	}

	@Test
	public void theWeaponSlotWieldsAndSwapsSwords() {
		Sword sword = new Sword();
		RubySword ruby = new RubySword();
		carry( sword, ruby );
		assertTrue( Play.input( WEAPON ).contains( "Wield which weapon?" ) );
		// With both swords carried, entry "1" of the wield window is the plain sword.
		Play.input( "1" );
		assertSame( sword, hero.belongings.weapon );
		// Once the sword is wielded, the window lists only the Ruby Sword, at entry 0.
		assertTrue( Play.input( WEAPON ).contains( "[0] Ruby Sword" ) );
		String screen = Play.input( "0" );
		assertSame( ruby, hero.belongings.weapon );
		assertTrue( "the swapped sword goes back to the pack", hero.belongings.backpack.items.contains( sword ) );
		assertEquals( 1, hero.HD );
		assertTrue( screen.contains( "[1] Weapon: Ruby Sword" ) );
	}

	@Test
	public void theRangedSlotShootsItsWeaponAtAChosenCell() {
		Mob target = passiveMob( hero.pos + 4 );
		carry( new Sword() );
		Play.input( RANGED );
		// Choosing the sword in the ranged window assigns it to slot 2, which the screen shows as
		// "[2] Ranged: Sword".
		assertTrue( Play.input( "0" ).contains( "[2] Ranged: Sword" ) );
		// Pressing the filled slot asks for a target, and the touch that follows strikes the mob
		// there. The sword is still listed in the backpack afterwards.
		assertTrue( Play.input( RANGED ).contains( "Choose a target" ) );
		Play.touch( target.pos );
		assertTrue( target.HP < 100 );
		assertTrue( "the weapon stays carried", Play.input( BACKPACK ).contains( "[0] Sword" ) );
	}

	@Test
	public void aSkillCostsHpAndArmsItsBuffUntilTappedAgain() {
		carry( new PowerAttack() );
		Play.input( SKILL );
		// Choosing the skill assigns it to slot 3. The next SKILL press activates it.
		Play.input( "0" );
		String screen = Play.input( SKILL );
		// Activation costs 5 HP, taking 50 down to 45, and gives the Power buff, which shows in
		// the buff list.
		assertTrue( screen.contains( "HP 45/50" ) );
		assertTrue( screen.contains( "  Power" ) );
		assertTrue( screen.contains( "[3] Skill: power attack skill (active)" ) );
		// Under Power, a base of 5 comes back doubled as 10. A null enemy is enough for this
		// check.
		assertEquals( 10, hero.attackProc( null, 5 ) );

		// A second press ends the skill: Power is removed, the spinning message shows, and the
		// slot loses "(active)".
		screen = Play.input( SKILL );
		assertTrue( screen.contains( "Everything is spinning around you!" ) );
		assertNull( hero.buff( Power.class ) );
		// The trailing "\n" proves nothing follows the skill name on that line.
		assertTrue( screen.contains( "[3] Skill: power attack skill\n" ) );

		hero.HP = 3;
		// At 3 HP a cost of 5 would reach -2, but the result is floored at 1 HP.
		assertTrue( "a skill never kills", Play.input( SKILL ).contains( "HP 1/50" ) );
	}

	@Test
	public void underLeapTheHeroLeapsAtAnEnemyAndStrikes() {
		Mob enemy = passiveMob( hero.pos + 4 );
		carry( new LeapAttack() );
		Play.input( SKILL );
		Play.input( "0" );
		assertTrue( Play.input( SKILL ).contains( "  Leaping" ) );
		String screen = Play.touch( enemy.pos );
		// The enemy is four cells along, and the leap stops on the cell just before it, which is
		// enemy.pos - 1.
		assertEquals( enemy.pos - 1, hero.pos );
		assertTrue( enemy.HP < 100 );
		// The Leaping buff ends after the one strike, and the slot is no longer marked active.
		assertFalse( screen.contains( "Leaping" ) );
		assertTrue( screen.contains( "[3] Skill: leap attack skill\n" ) );
	}

	@Test
	public void aWhirlwindBlowAlsoHitsTheEnemiesAround() {
		Mob enemy = passiveMob( hero.pos + 1 );
		Mob other = passiveMob( hero.pos - 50 );
		// Whirlwind is applied directly for 2 time units, without using the skill slot.
		Buff.affect( hero, Whirlwind.class, 2f );
		// attackProc returns the blow's 3 damage unchanged and only computes it: the struck enemy
		// keeps 100 HP. The mob at hero.pos - 50 takes those 3 from the whirlwind, going from 100
		// to 97.
		assertEquals( 3, hero.attackProc( enemy, 3 ) );
		assertEquals( 97, other.HP );
		assertEquals( 100, enemy.HP );
	}

	@Test
	public void aKeyOpensALockedDoorAndIsUsedUp() {
		int door = hero.pos + 2;
		Level.set( door, Terrain.LOCKED_DOOR );
		// With no key, touching the door only gives the message, and the tile stays LOCKED_DOOR.
		assertTrue( Play.touch( door ).contains( "you have no key" ) );
		assertEquals( Terrain.LOCKED_DOOR, Dungeon.level.map[door] );

		carry( new IronKey() );
		// With a key carried, the touch turns the door to DOOR and uses the key up, leaving the
		// pack empty.
		Play.touch( door );
		assertEquals( Terrain.DOOR, Dungeon.level.map[door] );
		assertTrue( hero.belongings.backpack.items.isEmpty() );

		// The east-facing middle variant of a locked door opens to its own unlocked form,
		// DOOR_E_MID.
		Level.set( door, Terrain.DOOR_E_MID_LOCKED );
		carry( new IronKey() );
		Play.touch( door );
		assertEquals( Terrain.DOOR_E_MID, Dungeon.level.map[door] );
	}

	@Test
	public void aChestOpensOnItsCellAndThenItsGoldIsPickedUp() {
		int cell = hero.pos + 3;
		Heap chest = Dungeon.level.drop( new Gold( 5 ), cell );
		chest.type = Heap.Type.CHEST;
		// The first touch walks onto the cell and opens the chest, turning it into a plain heap
		// without taking the gold.
		Play.touch( cell );
		assertEquals( cell, hero.pos );
		assertEquals( Heap.Type.HEAP, chest.type );
		assertEquals( 0, Dungeon.gold );
		// The second touch on the now-plain heap picks up the 5 gold.
		Play.touch( cell );
		assertEquals( 5, Dungeon.gold );
	}

	@Test
	public void goodsForSaleAreBoughtWithThePurse() {
		int cell = hero.pos + 2;
		Dungeon.level.drop( new Cup(), cell ).type = Heap.Type.FOR_SALE;
		Dungeon.gold = 30;
		// The Cup sells for 40, so with 30 gold the buy choice refuses. With 50 the purchase
		// leaves 50 - 40 = 10.
		assertTrue( Play.top( Play.touch( cell ) ).contains( "[0] Buy for 40 gold" ) );
		assertTrue( Play.input( "0" ).contains( "You don't have enough gold." ) );
		Dungeon.gold = 50;
		Play.touch( cell );
		Play.input( "0" );
		assertEquals( 10, Dungeon.gold );
		assertTrue( hero.belongings.backpack.items.get( 0 ) instanceof Cup );
	}

	@Test
	public void aRingWorksWhileCarried() {
		carry( new BoneCharm() );
		// Carrying the ring alone is enough to give its Shadows buff.
		assertNotNull( hero.buff( BoneCharm.Shadows.class ) );
		Play.input( BACKPACK );
		Play.input( "0" );
		// Backpack, item 0, DROP: once the ring leaves the pack, its buff is gone.
		Play.input( "0" );
		assertNull( hero.buff( BoneCharm.Shadows.class ) );
	}

	@Test
	public void theBeaconIsLookedThroughOnce() {
		carry( new TeleportBadge() );
		Play.input( BACKPACK );
		// The badge's window offers LOOK at entry 2. Looking uses the badge up.
		assertTrue( Play.top( Play.input( "0" ) ).contains( "[2] LOOK" ) );
		Play.input( "2" );
		assertTrue( hero.belongings.backpack.items.isEmpty() );
		// The depth after looking depends on whether Dungeon.leads reports the EYE_TELEPORT way.
		assertEquals( "out to the level of its way", Dungeon.leads( "EYE_TELEPORT" ) ? 56 : 3, Dungeon.depth );
	}

	@Test
	public void theLyrePlaysTheSong() {
		// Perform.ides is static, so it is cleared first. Only then does the later assert show
		// that the lyre's action 2 set it.
		Perform.ides = false;
		carry( new Lyre() );
		Play.input( BACKPACK );
		Play.input( "0" );
		Play.input( "2" );
		assertTrue( Perform.ides );
	}
}
