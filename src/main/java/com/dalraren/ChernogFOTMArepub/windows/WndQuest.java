/*
 * Shows an NPC's name above its wrapped text, in a fixed-width window whose height is cut to fit
 * both.
 */
package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;

/** What a villager says, under its name; any input closes it. */
public class WndQuest extends Window {

	private static final int WIDTH = 120;

	public WndQuest( NPC questgiver, String text ) {
		super();
		BitmapText title = PixelScene.createText( questgiver.name, 9 );
		add( title );
		BitmapTextMultiline info = PixelScene.createMultiline( text, 6 );
		info.maxWidth = WIDTH;
		info.measure();
		// The text starts two units under the title, so resize takes the text's bottom edge as the
		// window's height.
		info.y = title.height() + 2;
		add( info );
		resize( WIDTH, (int)(info.y + info.height()) );
	}
}
