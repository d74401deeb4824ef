package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.bags.Bag;
import com.dalraren.ChernogFOTMArepub.items.shiny.Shiny;
import com.dalraren.ChernogFOTMArepub.items.skills.LeapAttack;
import com.dalraren.ChernogFOTMArepub.items.skills.PowerAttack;
import com.dalraren.ChernogFOTMArepub.items.skills.WhirlwindAttack;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.MeleeWeapon;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.PixelScene;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.Gizmo;

import java.util.ArrayList;

/**
 * The backpack, one button per item the mode lets through. Choosing one closes the bag and hands
 * the item to the listener (or, with none, opens the item's window); back closes it and hands over
 * null. The list follows the bag's contents while it is open.
 */
public class WndBag extends Window {

	public enum Mode {
		ALL,
		SHINY,
		WEAPON,
		SKILL
	}

	public interface Listener {
		void onSelect( Item item );
	}

	private static final int WIDTH = 120;
	private static final int BUTTON_HEIGHT = 18;
	private static final int MARGIN = 2;

	private final Bag bag;
	private final Listener listener;
	private final Mode mode;

	private final ArrayList<Item> shown = new ArrayList<>();
	private final ArrayList<Gizmo> slots = new ArrayList<>();
	private final float top;

	public WndBag( Bag bag, Listener listener, Mode mode, String title ) {
		super();
		this.bag = bag;
		this.listener = listener;
		this.mode = mode;

		BitmapText tfTitle = PixelScene.createText( title, 9 );
		add( tfTitle );
		top = tfTitle.height() + MARGIN;
		layout();
	}

	private ArrayList<Item> items() {
		ArrayList<Item> items = new ArrayList<>();
		for (Item item : bag.items) {
			if (mode == Mode.ALL || (mode == Mode.SHINY && item instanceof Shiny)
					|| (mode == Mode.WEAPON && item instanceof MeleeWeapon)
					|| (mode == Mode.SKILL && (item instanceof LeapAttack || item instanceof PowerAttack
							|| item instanceof WhirlwindAttack))) {
				items.add( item );
			}
		}
		return items;
	}

	private void layout() {
		for (Gizmo slot : slots) {
			remove( slot );
		}
		slots.clear();
		shown.clear();
		shown.addAll( items() );
		float pos = top;
		for (final Item item : shown) {
			RedButton btn = new RedButton( item.name() ) {
				@Override
				protected void onClick() {
					hide();
					select( item );
				}
			};
			btn.setRect( 0, pos, WIDTH, BUTTON_HEIGHT );
			add( btn );
			slots.add( btn );
			pos += BUTTON_HEIGHT + MARGIN;
		}
		resize( WIDTH, (int)pos );
	}

	/** Without a listener, this is the hero's own look into his pack: the item's window opens. */
	private void select( Item item ) {
		if (listener != null) {
			listener.onSelect( item );
		} else if (item != null) {
			GameScene.show( new WndItem( item ) );
		}
	}

	@Override
	public void update() {
		super.update();
		if (!shown.equals( items() )) {
			layout();
		}
	}

	@Override
	public void onBackPressed() {
		hide();
		select( null );
	}
}
