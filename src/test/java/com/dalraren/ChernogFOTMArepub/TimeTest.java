/*
 * Tests the passing of game time through Play: turns spent, buffs that tick, cold, daylight for
 * shadow mutants, weather, and the rumour, gossip and tavern-name texts. Most tests start a new
 * game and then wait with rest(). rest() touches the hero's own cell once per turn and collects
 * every screen shown on the way, so messages can be searched afterwards.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.buffs.Awareness;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.BulletLodged;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Cold;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Degeneration;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Fury;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Hunger;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.ShadowMutant;
import com.dalraren.ChernogFOTMArepub.actors.mobs.ShadowMutant2;
import com.dalraren.ChernogFOTMArepub.items.MutantStone;
import com.dalraren.ChernogFOTMArepub.items.rings.RingOfSatiety;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.noosa.Host;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TimeTest {

	/** The hero waits the given turns; what the screen showed meanwhile. */
	private static String rest( int turns ) {
		StringBuilder screens = new StringBuilder();
		for (int i = 0; i < turns; i++) {
			screens.append( Play.touch( Dungeon.hero.pos ) );
		}
		return screens.toString();
	}

	@Test
	public void timePassesAsTheHeroSpendsIt() {
		Play.newGame();
		float before = Statistics.duration;
		Play.touch( Dungeon.hero.pos + 5 );
		rest( 2 );
		// Five cells east and then two waits: 5 + 2 = 7 is added to duration, within 0.01.
		assertEquals( before + 7, Statistics.duration, 0.01f );
	}

	@Test
	public void lingeringHurtsEndTheRunWithTheirOwnCause() {
		Play.newGame();
		Hero hero = Dungeon.hero;
		Buff.affect( hero, BulletLodged.class );
		rest( 10 );
		// Ten turns with the lodged bullet cost exactly one HP.
		assertEquals( hero.HT - 1, hero.HP );
		hero.HP = 1;
		String screen = rest( 10 );
		assertTrue( screen.contains( "You died of sepsis" ) );
		// The death message names sepsis, while the recorded cause reads as poison.
		assertEquals( "Died from poison on level 3", Dungeon.resultDescription );

		Play.newGame();
		Dungeon.hero.die( new Hunger() );
		assertEquals( "Starved to death on level 3", Dungeon.resultDescription );
	}

	@Test
	public void coldBuildsUpInTheColdDepthsOnlyAndASatietyRingSlowsIt() {
		Play.newGame();
		Hero hero = Dungeon.hero;
		// Depth is set directly so the cold rules apply without travelling.
		Dungeon.depth = 70;
		Buff.affect( hero, Cold.class );
		String screen = rest( 12 );
		assertTrue( screen.contains( "You are freezing." ) );
		assertEquals( 15, hero.buff( Cold.class ).icon() );

		new RingOfSatiety().collect( hero.belongings.backpack );
		Bundle before = new Bundle();
		hero.buff( Cold.class ).storeInBundle( before );
		rest( 5 );
		Bundle after = new Bundle();
		hero.buff( Cold.class ).storeInBundle( after );
		// With the satiety ring in the pack, five turns leave the stored cold level unchanged,
		// within 0.01.
		assertEquals( before.getFloat( "level" ), after.getFloat( "level" ), 0.01f );

		// At depth 64, two turns remove the buff and show the warmer message.
		Dungeon.depth = 64;
		screen = rest( 2 );
		assertTrue( screen.contains( "it's much warmer here" ) );
		assertNull( hero.buff( Cold.class ) );

		hero.die( new Cold() );
		assertEquals( "Froze to death on level 64", Dungeon.resultDescription );
	}

	@Test
	public void timedBuffsLastTheirTimeAndRageOnlyWhileHurt() {
		Play.newGame();
		Hero hero = Dungeon.hero;
		Buff.affect( hero, Awareness.class, Awareness.DURATION );
		rest( 3 );
		assertNull( hero.buff( Awareness.class ) );

		// At a quarter of HT, Fury stays; back at full HP it is gone within two turns.
		hero.HP = hero.HT / 4;
		Buff.affect( hero, Fury.class );
		rest( 2 );
		assertNotNull( hero.buff( Fury.class ) );
		hero.HP = hero.HT;
		rest( 2 );
		assertNull( hero.buff( Fury.class ) );

		// Starting two HP above HT, Degeneration brings HP back to exactly HT within twelve turns.
		hero.HP = hero.HT + 2;
		Buff.affect( hero, Degeneration.class );
		rest( 12 );
		assertEquals( hero.HT, hero.HP );
	}

	@Test
	public void shadowMutantsDieByDaylightAndDropAStoneAtNight() {
		Play.newGame();
		WorldTime time = new WorldTime();
		time.reset();
		Dungeon.nightMode = true;
		ShadowMutant mutant = new ShadowMutant();
		mutant.pos = Dungeon.hero.pos + 10;
		GameScene.add( mutant );
		mutant.damage( 100, Dungeon.hero );
		assertTrue( Dungeon.level.heaps.get( mutant.pos ).peek() instanceof MutantStone );

		Dungeon.nightMode = false;
		WorldTime.noon = true;
		ShadowMutant2 other = new ShadowMutant2();
		other.pos = Dungeon.hero.pos + 12;
		GameScene.add( other );
		// One turn at noon, out of night mode, kills the second kind of mutant.
		rest( 1 );
		assertFalse( other.isAlive() );
		// Resetting the time must clear the static noon flag set above.
		time.reset();
		assertFalse( WorldTime.noon );
	}

	@Test
	public void rumoursGossipAndTavernSignsReadAsPlainText() {
		Play.newGame();
		Rumors rumors = new Rumors();
		rumors.reset();
		rumors.read( 0 );
		// read(0) opens a window, so the topmost window on the current host screen holds the
		// rumour text.
		String screen = Play.top( Host.screen() );
		assertTrue( screen.contains( Rumors.RUMOR.split( "\n" )[0] ) );
		assertFalse( screen.contains( "Welcome" ) );
		Play.input( "back" );

		Gossip gossip = new Gossip();
		gossip.reset();
		gossip.read( 0 );
		assertTrue( Play.top( Host.screen() ).contains( "| I heard that the" ) );
		Play.input( "back" );

		new TavernNameGen().read();
		screen = Play.top( Host.screen() );
		assertTrue( screen.contains( " of the " ) );
		// The name must read with one space before the word after "of the".
		assertFalse( screen.contains( "of the  " ) );
	}

	@Test
	public void theMonsterQuestIsKeptWithTheGame() {
		Play.newGame();
		QuestGenerator quests = new QuestGenerator();
		// Tries seeds 0, 1, 2 and on until monster() sets dragonQuest.
		for (long seed = 0; !QuestGenerator.dragonQuest; seed++) {
			Random.seed( seed );
			quests.monster();
		}
		QuestGenerator.monsterQuest.questAssigned = true;
		Bundle bundle = new Bundle();
		QuestGenerator.monsterQuest.storeInBundle( bundle );
		// Resetting between store and restore makes the flag come back from the bundle rather than
		// from memory.
		QuestGenerator.monsterQuest.reset();
		QuestGenerator.monsterQuest.restoreFromBundle( bundle );
		assertTrue( QuestGenerator.monsterQuest.questAssigned );
		assertTrue( Journal.records.contains( Journal.Feature.GHOST ) );
	}

	@Test
	public void rainComesOnlyToTheShallowDepths() {
		Play.newGame();
		WorldTime time = new WorldTime();
		WorldTime.raining = false;
		Dungeon.depth = 9;
		// At depth 9, 500 weather updates must never start rain.
		for (int i = 0; i < 500; i++) {
			time.updateWeather();
		}
		assertFalse( WorldTime.raining );
		Dungeon.depth = 8;
		// At depth 8 the loop stops at the first rain and tries at most 500 updates.
		for (int i = 0; i < 500 && !WorldTime.raining; i++) {
			time.updateWeather();
		}
		assertTrue( WorldTime.raining );
	}
}
