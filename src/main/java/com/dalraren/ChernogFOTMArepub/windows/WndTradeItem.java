/*
 * Builds a trade window in two forms, each starting with the item's name and description and
 * ending with a Cancel button. One form sells a backpack item for its price. The other shows a
 * heap's top item with a price row and, when buying is allowed, a button that checks gold and pack
 * room. Both forms stack rows through the shared pos field, which describe() sets and button()
 * moves down.
 */
package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.BitmapTextMultiline;

/** Selling an item from the backpack, or looking at (and buying) an item for sale. */
public class WndTradeItem extends Window {

	private static final int WIDTH = 120;
	private static final int BUTTON_HEIGHT = 18;
	private static final int MARGIN = 2;

	private float pos;

	/** Sells the item from the hero's backpack; the bag it came from stays open. */
	public WndTradeItem( final Item item, WndBag owner ) {
		super();
		describe( item );
		final int price = item.price();
		// Items priced at zero or less get no sell button, so only Cancel is offered.
		if (price > 0) {
			button( "Sell for " + price + " gold", new Runnable() {
				@Override
				public void run() {
					item.detachAll( Dungeon.hero.belongings.backpack );
					Dungeon.gold += price;
					GLog.i( "You've sold your %s for %d gold", item.name(), price );
				}
			} );
		}
		button( "Cancel", null );
	}

	/** An item for sale: its price, and a way to buy it when canBuy. */
	public WndTradeItem( final Heap heap, boolean canBuy ) {
		super();
		final Item item = heap.peek();
		describe( item );
		final int price = item.price();
		BitmapText tfPrice = PixelScene.createText( "Price: " + price + " gold", 8 );
		tfPrice.y = pos;
		add( tfPrice );
		// The price row pushes the buttons down by its own height plus the margin.
		pos += tfPrice.height() + MARGIN;
		if (canBuy) {
			button( "Buy for " + price + " gold", new Runnable() {
				@Override
				public void run() {
					if (Dungeon.gold < price) {
						GLog.n( "You don't have enough gold." );
					} else if (item.collect( Dungeon.hero.belongings.backpack )) {
						heap.pickUp();
						Dungeon.gold -= price;
						GLog.i( "You've bought %s for %d gold", item.name(), price );
					} else {
						GLog.n( "Your pack is too full." );
					}
				}
			} );
		}
		button( "Cancel", null );
	}

	private void describe( Item item ) {
		BitmapText title = PixelScene.createText( item.name(), 9 );
		add( title );
		BitmapTextMultiline info = PixelScene.createMultiline( item.info(), 6 );
		info.maxWidth = WIDTH;
		info.measure();
		info.y = title.height() + MARGIN;
		add( info );
		pos = info.y + info.height() + MARGIN;
	}

	/**
	 * A null action gives a button that only closes the window, as Cancel does; otherwise the
	 * window closes first and then the action runs.
	 */
	private void button( String label, final Runnable action ) {
		RedButton btn = new RedButton( label ) {
			@Override
			protected void onClick() {
				hide();
				if (action != null) {
					action.run();
				}
			}
		};
		btn.setRect( 0, pos, WIDTH, BUTTON_HEIGHT );
		add( btn );
		pos += BUTTON_HEIGHT + MARGIN;
		resize( WIDTH, (int)pos );
	}
}
