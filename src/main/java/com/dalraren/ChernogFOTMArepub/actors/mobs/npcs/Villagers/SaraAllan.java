/*
 * A villager at a fixed cell of VillageHouse2 whose talk depends on the hero's backpack. If the
 * hero carries a CornelisuCorpse, she shows a grieving line whose option removes the corpse from
 * the backpack. Otherwise she shows a rumor in a WndQuest. As with the other villagers, act()
 * finishes a creature with no HP, Wandering keeps her away from the hero, and chooseEnemy() picks
 * a visible hostile mob for HUNTING.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.CornelisuCorpse;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse2;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.WomanSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.ChernogFOTMArepub.windows.WndQuest;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class SaraAllan extends NPC {

	{	
		name = TXT_NAME;
		spriteClass = WomanSprite.class;
		viewDistance = 8;
		WANDERING = new Wandering();
		state = WANDERING;
		baseSpeed = 0.5f;
		loot = MysteryMeat.class;
		lootChance = 1.0f;
	}

	/**
	 * Used both as name and as the title of the corpse dialogue.
	 */
	private static final String TXT_NAME = "Cara Allan";
	private static final String TXT_DIALOGUE_SAD = "I always warned him to stay away from the cave...";
	private static final String TXT_BLEAT = "HELLO! I am a SARA ALLAN.";
	private static final String TXT_ANSWER_END = "END";
	

	public int attackSkill(Char target) {
		return defenseSkill;
	}

	public int damageRoll() {
		// Bounds are HT/10 and HT/4 of the inherited HT, in integer division.
		return Random.NormalIntRange(HT / 10, HT / 4);
	}

	public int attackProc(Char enemy, int damage) {

		if (enemy instanceof Mob) {
			((Mob) enemy).aggro(this);
		}

		return damage;
	}

	@Override
	protected boolean act() {

		boolean result;
		// A creature at zero or negative HP dies here instead of acting.
		if (HP <= 0) {
			die(null);
			result = true;
		} else {
			result = super.act();
		}
		return result;
	}

	@Override
	protected Char chooseEnemy() {

		// Keeps a living target; otherwise draws one at random from visible hostile mobs, or
		// returns null.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs)
				if (mob.hostile && Level.fieldOfView[mob.pos])
					enemies.add(mob);
			return enemies.size() > 0 ? Random.element(enemies) : null;
		}

		return enemy;
	}

	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();

	private class Wandering implements AiState {

		@Override
		public boolean act(boolean enemyInFOV, boolean justAlerted) {
			if (enemyInFOV) {

				enemySeen = true;

				notice();
				state = HUNTING;
				target = enemy.pos;

			} else {
				enemySeen = false;

				int oldPos = pos;
				// keeps its distance from the hero
				if (getFurther(Dungeon.hero.pos)) {
					// At baseSpeed 0.5, if speed() returns it unchanged, each step costs 2 time
					// units.
					spend(1 / speed());
					return moveSprite(oldPos, pos);

				} else {

					spend(TICK);

				}

			}
			return true;
		}

		@Override
		public String status() {
			return Utils.format("This %s is wandering", name);
		}
	}

	@Override
	public void interact() {
		sprite.turnTo(pos, Dungeon.hero.pos);
		Item corpse;
		// The corpse branch takes precedence over rumors; the item found is kept so the window's
		// callback can remove it later.
		if (Dungeon.hero.belongings.getItem(CornelisuCorpse.class) != null) 
		{
			corpse = Dungeon.hero.belongings.getItem(CornelisuCorpse.class);
			GameScene.show(
					new WndOptions(TXT_NAME,TXT_DIALOGUE_SAD,TXT_ANSWER_END){
						@Override
						protected void onSelect( int index) {
							// Picking the first option detaches the corpse from the backpack;
							// index 1 resumes the hero instead.
							if (index == 0) {
								corpse.detach(Dungeon.hero.belongings.backpack);
							} else if (index == 1) {
								Dungeon.hero.resume();
							}
						}
					});
		} else {
			talk();
		}
		

	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}

	public static void SaraAllanDialogue1() {
		// Static entry point that shows the rumor without the reset that talk() performs.
		tell( Rumors.RUMOR );
	}
	
	public void talk() {
		// reset() runs before Rumors.RUMOR is read, so the text shown is read after that call.
		new Rumors().reset();
		tell( Rumors.RUMOR );
	}

	public static void spawn(VillageHouse2 level) {
		SaraAllan sa = new SaraAllan();
		do {
			// Fixed spawn cell; the loop exits after one pass.
			sa.pos = 1022;
		} while (sa.pos == -1);
		level.mobs.add(sa);
		occupyCell(sa);

	}

	private static void tell(String format, Object... args) {
		// The window is built around a new SaraAllan instance rather than the one spoken to, and
		// the text is run through Utils.format with the given args.
		GameScene.show(new WndQuest(new SaraAllan(), Utils.format(format, args)));
	}

}
