// Stand-in for the engine (headless): the text host. It stands in for the screen and the touch
// input. After each input it runs the game for FRAMES frames and prints what the screen would
// show: the scene's name and texts, the open windows' texts, the topmost window's buttons
// numbered from 0 (the scene's own buttons when no window is open), the new log lines, and each
// visible picture with its pixel position. It reads one line at a time: a number clicks that
// button, "touch X Y" touches that pixel, "back" is the back key; end of input ends the program.
package com.dalraren.noosa;

import com.dalraren.noosa.ui.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Host {

	public static int FRAMES = 60;

	private static final ArrayList<String> log = new ArrayList<>();

	private Host() {
	}

	/** A line for the game log; it is printed with the next screen. */
	public static void log( String line ) {
		log.add( line );
	}

	public static void run( Game game, InputStream in, PrintStream out ) throws IOException {
		BufferedReader reader = new BufferedReader( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
		frames( game );
		out.print( screen() );
		String line;
		while (!game.finished() && (line = reader.readLine()) != null) {
			String error = input( line );
			if (error != null) {
				out.println( error );
				continue;
			}
			frames( game );
			if (!game.finished()) {
				out.print( screen() );
			}
		}
		game.finish();
		out.flush();
	}

	public static void frames( Game game ) {
		for (int i = 0; i < FRAMES && !game.finished(); i++) {
			game.step();
		}
	}

	/** Hands one typed line to the game; returns why it was refused, or null. */
	public static String input( String line ) {
		Scene scene = Game.scene();
		if (scene == null) {
			return "Nothing is shown yet.";
		}
		String[] words = line.trim().split( "\\s+" );
		Gizmo top = topModal( scene );
		try {
			if (words.length == 1 && words[0].equals( "back" )) {
				(top != null ? top : scene).hostBack();
			} else if (words.length == 3 && words[0].equals( "touch" )) {
				touch( scene, top, Float.parseFloat( words[1] ), Float.parseFloat( words[2] ) );
			} else if (words.length == 1 && words[0].matches( "\\d+" )) {
				List<Button> buttons = buttons( top != null ? top : scene );
				int n = Integer.parseInt( words[0] );
				if (top != null && buttons.isEmpty()) {
					top.hostBack();
				} else if (n < buttons.size()) {
					buttons.get( n ).hostClick();
				} else {
					return "There is no button " + n + ".";
				}
			} else {
				return "Type a button number, \"touch X Y\" or \"back\".";
			}
		} catch (NumberFormatException e) {
			return "Type a button number, \"touch X Y\" or \"back\".";
		}
		return null;
	}

	private static void touch( Scene scene, Gizmo top, float x, float y ) {
		Group owner = top != null ? (Group)top : scene;
		for (Button b : buttons( owner )) {
			if (b.hostContains( x, y )) {
				b.hostClick();
				return;
			}
		}
		if (top != null && buttons( top ).isEmpty()) {
			top.hostBack();
		} else {
			owner.hostTouch( x, y );
		}
	}

	/** The text that the screen shows now. */
	public static String screen() {
		StringBuilder sb = new StringBuilder();
		Scene scene = Game.scene();
		if (scene == null) {
			return "";
		}
		sb.append( "=== " ).append( scene.getClass().getSimpleName() ).append( " ===\n" );
		for (String t : texts( scene )) {
			sb.append( t ).append( '\n' );
		}
		List<Gizmo> modals = new ArrayList<>();
		modals( scene, modals );
		for (int w = 0; w < modals.size(); w++) {
			Group m = (Group)modals.get( w );
			sb.append( "+--------\n" );
			for (String t : texts( m )) {
				sb.append( "| " ).append( t.replace( "\n", "\n| " ) ).append( '\n' );
			}
			List<Button> buttons = buttons( m );
			for (int i = 0; i < buttons.size(); i++) {
				// Only the topmost window takes input; the buttons of those under it show unnumbered.
				sb.append( w == modals.size() - 1 ? "| [" + i + "] " : "| ( ) " ).append( buttons.get( i ).hostLabel() ).append( '\n' );
			}
			sb.append( "+--------\n" );
		}
		if (modals.isEmpty()) {
			List<Button> buttons = buttons( scene );
			for (int i = 0; i < buttons.size(); i++) {
				sb.append( '[' ).append( i ).append( "] " ).append( buttons.get( i ).hostLabel() ).append( '\n' );
			}
		}
		for (String l : log) {
			sb.append( "> " ).append( l ).append( '\n' );
		}
		log.clear();
		for (Visual v : pictures( scene, new ArrayList<>() )) {
			sb.append( v instanceof Image && v.getClass() == Image.class ? ((Image)v).asset : v.getClass().getSimpleName() )
					.append( " at " ).append( (int)v.x ).append( ',' ).append( (int)v.y ).append( '\n' );
		}
		return sb.toString();
	}

	public static Gizmo topModal( Group root ) {
		List<Gizmo> modals = new ArrayList<>();
		modals( root, modals );
		return modals.isEmpty() ? null : modals.get( modals.size() - 1 );
	}

	private static void modals( Group g, List<Gizmo> out ) {
		for (Gizmo m : g.members()) {
			if (!m.exists || !m.visible) {
				continue;
			}
			if (m.hostModal()) {
				out.add( m );
			} else if (m instanceof Group) {
				modals( (Group)m, out );
			}
		}
	}

	/** The visible buttons under g, not counting those of windows inside it. */
	public static List<Button> buttons( Gizmo g ) {
		List<Button> out = new ArrayList<>();
		if (g instanceof Group) {
			buttons( (Group)g, out );
		}
		return out;
	}

	private static void buttons( Group g, List<Button> out ) {
		for (Gizmo m : g.members()) {
			if (!m.exists || !m.visible || m.hostModal()) {
				continue;
			}
			if (m instanceof Button) {
				out.add( (Button)m );
			} else if (m instanceof Group) {
				buttons( (Group)m, out );
			}
		}
	}

	/** The texts under g, leaving out buttons and windows inside it. */
	public static List<String> texts( Group g ) {
		List<String> out = new ArrayList<>();
		for (Gizmo m : g.members()) {
			if (!m.exists || !m.visible || m.hostModal() || m instanceof Button) {
				continue;
			}
			if (m instanceof BitmapText) {
				String t = ((BitmapText)m).text();
				if (!t.isEmpty()) {
					out.add( t );
				}
			} else if (m instanceof Group) {
				out.addAll( texts( (Group)m ) );
			}
		}
		return out;
	}

	private static List<Visual> pictures( Group g, List<Visual> out ) {
		for (Gizmo m : g.members()) {
			if (!m.exists || !m.visible || m.hostModal() || m instanceof Button) {
				continue;
			}
			if (m instanceof Image) {
				out.add( (Visual)m );
			} else if (m instanceof Group) {
				pictures( (Group)m, out );
			}
		}
		return out;
	}
}
