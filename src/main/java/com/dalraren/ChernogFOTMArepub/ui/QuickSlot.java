package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.MeleeWeapon;
import com.dalraren.ChernogFOTMArepub.scenes.CellSelector;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;

/**
 * A quick slot beside the level. The weapon slot shows the wielded weapon; a tap chooses the
 * weapon to wield. The ranged slot holds a carried weapon; a tap shoots it at a chosen cell, or
 * chooses one when the slot is empty.
 */
public class QuickSlot extends RedButton {

	/** The weapon the ranged slot shoots. */
	public static MeleeWeapon ranged = null;

	private static QuickSlot weaponSlot;
	private static QuickSlot rangedSlot;

	private final boolean isRanged;

	public QuickSlot( boolean isRanged ) {
		super( "" );
		this.isRanged = isRanged;
		if (isRanged) {
			rangedSlot = this;
		} else {
			weaponSlot = this;
		}
		refresh();
	}

	/** Shows what the slots hold now. */
	public static void refresh() {
		if (weaponSlot != null) {
			weaponSlot.text.text( "Weapon: " + name( Dungeon.hero.belongings.weapon ) );
		}
		if (rangedSlot != null) {
			rangedSlot.text.text( "Ranged: " + name( carried( ranged ) ? ranged : null ) );
		}
	}

	/** The slot follows what the hero carries. */
	@Override
	public void update() {
		super.update();
		refresh();
	}

	private static String name( Item item ) {
		return item == null ? "none" : item.name();
	}

	private static boolean carried( Item item ) {
		Hero hero = Dungeon.hero;
		return item != null && (hero.belongings.weapon == item || hero.belongings.backpack.items.contains( item ));
	}

	@Override
	protected void onClick() {
		final Hero hero = Dungeon.hero;
		if (!hero.ready) {
			return;
		}
		if (isRanged && carried( ranged )) {
			GameScene.selectCell( new CellSelector.Listener() {
				@Override
				public void onSelect( Integer cell ) {
					if (cell != null) {
						ranged.shoot( hero, cell );
					}
				}

				@Override
				public String prompt() {
					return "Choose a target";
				}
			} );
			return;
		}
		GameScene.selectItem( new WndBag.Listener() {
			@Override
			public void onSelect( Item item ) {
				if (item == null) {
					return;
				}
				if (isRanged) {
					ranged = (MeleeWeapon)item;
				} else {
					item.doEquip( hero );
				}
			}
		}, WndBag.Mode.WEAPON, isRanged ? "Which weapon for the ranged slot?" : "Wield which weapon?" );
	}
}
