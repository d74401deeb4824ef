/*
 * Runs the whole program through Host.run with scripted input and checks the order of the scenes
 * it prints.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.noosa.Host;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest {

	/**
	 * Feeds the lines to the host as UTF-8 and returns everything it printed, decoded the same
	 * way.
	 */
	private static String play( String input ) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Host.run( new ChernogFOTMA(), new ByteArrayInputStream( input.getBytes( StandardCharsets.UTF_8 ) ),
				new PrintStream( out, true, "UTF-8" ) );
		return out.toString( "UTF-8" );
	}

	@Test
	public void aboutAndBackToTheStartScreen() throws Exception {
		// The zero-width lookahead splits before each line starting with "=== " and keeps the
		// marker with its screen. The four inputs give five screens: start, about, start after
		// back, about, and start after the exit button.
		String[] screens = play( "1\nback\n1\n0\n" ).split( "(?m)^(?==== )" );
		assertEquals( 5, screens.length );
		assertTrue( screens[0].startsWith( "=== StartScene" ) );
		assertTrue( screens[1].startsWith( "=== AboutScene" ) );
		assertTrue( screens[1].contains( "Code & Story" ) );
		assertTrue( screens[1].contains( "[0] ExitButton" ) );
		assertTrue( screens[2].startsWith( "=== StartScene" ) );
		assertTrue( screens[3].startsWith( "=== AboutScene" ) );
		assertTrue( screens[4].startsWith( "=== StartScene" ) );
	}
}
