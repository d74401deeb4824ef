/*
 * A melee sea mob with 60 HP, defense 6, attack skill 18, armour 4 and a damage roll of 6 to 16.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** A beast of the deep sea. */
public class SeaMonster extends Mob {

	{
		name = "sea monster";
		HP = HT = 60;
		defenseSkill = 6;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 6, 16 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 18;
	}

	@Override
	public int dr() {
		return 4;
	}

	@Override
	public String description() {
		return "Tentacles, teeth and a smell of the deep.";
	}

	/** The great sea beast of the world map. */
	public static class RottingFist extends SeaMonster {

		{
			// This initializer runs after SeaMonster's, so RottingFist keeps defense, attack skill
			// and armour but has 100 HP and a damage roll of 8 to 20.
			name = "rotting fist";
			HP = HT = 100;
		}

		@Override
		public int damageRoll() {
			return Random.NormalIntRange( 8, 20 );
		}
	}
}
