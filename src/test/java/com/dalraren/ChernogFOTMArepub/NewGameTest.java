package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.Tutorial;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewGameTest {

	@Test
	public void newGameWakesTheHeroInBlaissHutWhoseBedLeadsToTheTutorial() {
		// A first run: the hero has never died in this program.
		Statistics.timesDied = 0;
		assertTrue( Play.start().contains( "[0] New game" ) );
		String screen = Play.input( "0" );
		assertTrue( screen.startsWith( "=== IntroScene" ) );
		assertTrue( Play.top( screen ).contains( "Chernog!" ) );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Wake up!" ) );
		screen = Play.input( "0" );
		assertTrue( screen.startsWith( "=== GameScene" ) );
		assertEquals( 10, Dungeon.depth );
		assertTrue( screen.contains( "Blais Vadim: \"You have awoken!" ) );

		// Blais' first window, whose Talk starts his first lines; then the bed.
		assertTrue( Play.top( Play.touch( 1025 ) ).contains( "[0] Talk" ) );
		assertTrue( Play.top( Play.input( "0" ) ).contains( "washed up on our shores" ) );
		Play.input( "back" );
		Play.input( "back" );
		Play.input( "1" );
		screen = Play.touch( 1026 );
		assertTrue( Dungeon.level instanceof Tutorial );
		assertEquals( 625, Dungeon.hero.pos );
		assertEquals( 3, Dungeon.depth );
		assertTrue( screen.contains( "ChildSprite at 400,144" ) );
		assertTrue( screen.contains( "LabradorSprite at 432,112" ) );

		screen = Play.touch( 1275 );
		assertEquals( 1275, Dungeon.hero.pos );
		assertTrue( screen.contains( "HeroSprite at 400,400" ) );

		// Tommy: his window, then the pages, each going on with CONTINUE.
		screen = Play.touch( 475 );
		assertTrue( Level.adjacent( Dungeon.hero.pos, 475 ) );
		assertTrue( Play.top( screen ).contains( "[0] Talk" ) );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Hi! I'm Tommy!" ) );
		screen = Play.input( "0" );
		assertTrue( Play.top( screen ).contains( "Your health points" ) );
		Play.input( "back" );
		Play.input( "back" );
		screen = Play.input( "1" );
		assertEquals( "", Play.top( screen ) );

		// The Labrador, on a first run, speaks of a dream.
		screen = Play.touch( 377 );
		assertTrue( Play.top( screen ).contains( "astral projecting" ) );
	}
}
