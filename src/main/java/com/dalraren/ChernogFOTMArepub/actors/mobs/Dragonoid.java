/*
 * The monster quest's boss: 80 HP, defense 15, accuracy 20, and blows of 6 to 18. spawn sets it
 * hunting, and its death marks the quest done.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.utils.Random;

/** The monster quest's dragon, met in its arena. */
public class Dragonoid extends Mob {

	{
		name = "dragonoid";
		HP = HT = 80;
		defenseSkill = 15;
		AC = 10;
		HD = 8;
		EXP = 20;
	}

	/** Readies the dragon for the fight. */
	public void spawn() {
		state = HUNTING;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 6, 18 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 20;
	}

	@Override
	public int dr() {
		return 6;
	}

	@Override
	public void die( Object cause ) {
		super.die( cause );
		// Both quest flags are set after the parent's death handling; the yell comes last.
		QuestGenerator.monsterQuest.monsterSlain = true;
		QuestGenerator.monsterQuest.questCompleted = true;
		yell( "Rrrraaargh..." );
	}

	@Override
	public String description() {
		return "A scaled beast with the wings of a bat and the temper of a storm.";
	}
}
