package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.keys.IronKey;
import com.dalraren.noosa.Game;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SaveTest {

	@Rule
	public TemporaryFolder saves = new TemporaryFolder();

	private final String before = System.getProperty( "chernog.saves" );

	@Before
	public void useOwnFolder() {
		System.setProperty( "chernog.saves", saves.getRoot().getPath() );
	}

	@After
	public void restoreFolder() {
		System.setProperty( "chernog.saves", before != null ? before : "saves" );
	}

	@Test
	public void continueBringsBackTheRunAsItWasLeft() {
		assertFalse( Play.start().contains( "Continue" ) );
		Play.newGame();
		Dungeon.level.drop( new IronKey(), 1275 );
		Dungeon.level.drop( new Gold( 42 ), 1276 );
		Play.touch( 1275 );
		Play.touch( 1276 );
		Labrador.rescued = true;
		QuestGenerator.monsterQuest.questAssigned = true;
		QuestGenerator.monsterQuest.monsterQuest = true;
		// A second Tutorial, the first one kept as it was left, with its Labrador.
		Dungeon.travel( 3, 1276 );
		Dungeon.level.mobs.removeIf( mob -> mob instanceof Labrador );
		Dungeon.level.drop( new Gold( 7 ), 1280 );
		Game.instance.finish();

		assertTrue( Play.start().contains( "[2] Continue" ) );
		assertTrue( Play.input( "2" ).startsWith( "=== GameScene" ) );
		assertEquals( 1276, Dungeon.hero.pos );
		assertEquals( 42, Dungeon.gold );
		assertNotNull( Dungeon.hero.belongings.getItem( IronKey.class ) );
		assertEquals( 7, Dungeon.level.heaps.get( 1280 ).peek().quantity );
		assertTrue( Dungeon.level.mobs.stream().noneMatch( mob -> mob instanceof Labrador ) );
		assertTrue( Labrador.rescued );
		assertTrue( QuestGenerator.monsterQuest.questAssigned );
		assertTrue( Statistics.Level3Visited );

		Play.newGame();
		assertEquals( 0, Dungeon.gold );
		assertNull( Dungeon.hero.belongings.getItem( IronKey.class ) );
		assertFalse( Labrador.rescued );
	}

	@Test
	public void aDamagedSaveFallsBackToTheStartAndDeathDeletesTheSave() throws Exception {
		Play.newGame();
		Files.write( saves.getRoot().toPath().resolve( "warrior.dat" ),
				"{\"hero\":{".getBytes( StandardCharsets.UTF_8 ) );
		Play.start();
		assertTrue( Play.input( "2" ).startsWith( "=== StartScene" ) );

		Play.newGame();
		Hero.reallyreallyDie( null );
		Game.instance.finish();
		assertFalse( Play.start().contains( "Continue" ) );
	}
}
