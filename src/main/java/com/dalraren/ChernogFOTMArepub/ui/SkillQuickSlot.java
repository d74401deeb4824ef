package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;

/**
 * The power-attack slot beside the level. A tap chooses a skill from the pack when the slot is
 * empty, and otherwise activates the skill: the slot is armed until the skill's buff ends.
 */
public class SkillQuickSlot extends RedButton {

	/** The skill in the slot. */
	public static Item skill = null;

	private static boolean armed = false;
	private static SkillQuickSlot slot;

	public SkillQuickSlot() {
		super( "" );
		slot = this;
		refresh();
	}

	/** The skill's buff has ended: the slot is idle again. */
	public static void sheathepower() {
		armed = false;
		refresh();
	}

	private static boolean carried() {
		return skill != null && Dungeon.hero.belongings.backpack.items.contains( skill );
	}

	private static void refresh() {
		if (slot != null) {
			slot.text.text( "Skill: " + (carried() ? skill.name().trim() + (armed ? " (active)" : "") : "none") );
		}
	}

	/** The slot follows what the hero carries. */
	@Override
	public void update() {
		super.update();
		refresh();
	}

	@Override
	protected void onClick() {
		if (!Dungeon.hero.ready) {
			return;
		}
		if (carried()) {
			armed = true;
			skill.doEquip( Dungeon.hero );
			return;
		}
		GameScene.selectItem( new WndBag.Listener() {
			@Override
			public void onSelect( Item item ) {
				if (item != null) {
					skill = item;
					armed = false;
				}
			}
		}, WndBag.Mode.SKILL, "Which skill?" );
	}
}
