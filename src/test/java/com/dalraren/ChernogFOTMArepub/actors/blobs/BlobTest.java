/*
 * Tests gas and fire blobs on CoreRulesTest.Field. Before each test, Dungeon is reset, a fresh
 * field is built and the hero is put on cell HERO. The gas test first passes the level through a
 * Bundle, so the blob must survive being stored. The fire test drives the blob by calling act()
 * directly.
 */
package com.dalraren.ChernogFOTMArepub.actors.blobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.mobs.SickKobold;
import com.dalraren.ChernogFOTMArepub.levels.CoreRulesTest;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Terrain;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.utils.Bundle;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gas and fire on the field of CoreRulesTest, with the hero just west of its wall. */
public class BlobTest {

	/**
	 * Row 20, column 9, with 50 cells to a row.
	 */
	static final int HERO = 20 * 50 + 9;

	CoreRulesTest.Field field;

	@Before
	public void enterTheField() {
		Dungeon.init();
		field = new CoreRulesTest.Field();
		field.create();
		Dungeon.switchLevel( field, HERO );
	}

	@Test
	public void gasKeptWithItsLevelSpreadsAndHurtsAllButTheImmune() {
		GameScene.add( Blob.seed( HERO, 1000, ToxicGas.class ) );
		Bundle bundle = new Bundle();
		bundle.put( "level", field );
		// The gas is seeded before the level is bundled, so the level read back must carry it.
		Level back = (Level)bundle.get( "level" );
		Dungeon.switchLevel( back, HERO );
		SickKobold kobold = new SickKobold();
		kobold.pos = HERO - 1;
		Actor.occupyCell( kobold );

		// Spending two turns and then processing actors lets the gas act before the checks.
		Dungeon.hero.spend( 2 );
		Actor.process();
		ToxicGas gas = (ToxicGas)back.blobs.get( ToxicGas.class );
		assertTrue( gas.cur[HERO - 2] > 0 );
		assertEquals( "the wall stops it", 0, gas.cur[HERO + 2] );
		assertTrue( Dungeon.hero.HP < Dungeon.hero.HT );
		// The SickKobold beside the hero keeps full HP in the same gas.
		assertEquals( kobold.HT, kobold.HP );
	}

	@Test
	public void fireRunsAlongTheGrassAndLeavesEmbers() {
		for (int cell = HERO + 50; cell < HERO + 53; cell++) {
			Level.set( cell, Terrain.GRASS );
		}
		// One unit of fire on the first of three grass cells: two acts burn it to embers and reach
		// the third.
		Fire fire = Blob.seed( HERO + 50, 1, Fire.class );
		fire.act();
		fire.act();
		assertEquals( Terrain.EMBERS, field.map[HERO + 50] );
		assertTrue( fire.cur[HERO + 52] > 0 );
		assertEquals( "bare ground does not catch", 0, fire.cur[HERO + 100] );
	}
}
