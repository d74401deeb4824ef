/*
 * Offers to swap an item for a sword. The window shows the item's name and its description
 * followed by the offer line, then two stacked buttons. The trade button closes the window, takes
 * the item out of the hero's backpack and gives a new StoreSword. If the pack will not take the
 * sword, it is dropped at the hero's cell. The keep button only closes the window.
 */
package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.StoreSword;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;

/**
 * Krelmin's store: he barters his sword for a shiny thing from the hero's pack. The bag it came
 * from stays open.
 */
public class WndShamanTrade extends Window {

	private static final int WIDTH = 120;
	private static final int BUTTON_HEIGHT = 18;
	private static final int MARGIN = 2;

	private static final String TXT_OFFER = "Krelmin eyes it greedily. \"That's worth my sword to me!\"";
	private static final String TXT_TRADE = "Trade it for the sword";
	private static final String TXT_KEEP = "Keep it";

	/**
	 * Top of the next free row: set under the text, then moved down by button() for each button
	 * added.
	 */
	private float pos;

	public WndShamanTrade( final Item item, WndBag owner ) {
		super();

		BitmapText title = PixelScene.createText( item.name(), 9 );
		add( title );
		BitmapTextMultiline info = PixelScene.createMultiline( item.info() + "\n\n" + TXT_OFFER, 6 );
		info.maxWidth = WIDTH;
		info.measure();
		info.y = title.height() + MARGIN;
		add( info );
		pos = info.y + info.height() + MARGIN;

		button( new RedButton( TXT_TRADE ) {
			@Override
			protected void onClick() {
				hide();
				Hero hero = Dungeon.hero;
				item.detach( hero.belongings.backpack );
				StoreSword sword = new StoreSword();
				// When collect returns false, the sword goes to the floor at the hero's cell and
				// its sprite plays the drop.
				if (!sword.collect( hero.belongings.backpack )) {
					Dungeon.level.drop( sword, hero.pos ).sprite.drop();
				}
				GLog.i( "You trade your %s for Krelmin's sword.", item.name() );
			}
		} );
		button( new RedButton( TXT_KEEP ) {
			@Override
			protected void onClick() {
				hide();
			}
		} );
	}

	private void button( RedButton btn ) {
		btn.setRect( 0, pos, WIDTH, BUTTON_HEIGHT );
		add( btn );
		pos += BUTTON_HEIGHT + MARGIN;
		// Resizing after each button makes the window end just under the newest one; each button
		// adds 18 + 2 = 20 to the height.
		resize( WIDTH, (int)pos );
	}
}
