/*
 * Exxoh as a hostile foe: 100 HP, defense 10, accuracy 25, damage reduction 8 and blows of 8 to
 * 18; his death ends the game.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.scenes.EndScene;
import com.dalraren.ChernogFOTMArepub.sprites.ExxohSprite;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

/** Exxoh, the admiral's man, once he has chosen to fight. */
public class AggroExxoh extends Mob {

	{
		name = "Exxoh";
		spriteClass = ExxohSprite.class;
		HP = HT = 100;
		defenseSkill = 10;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 8, 18 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 25;
	}

	@Override
	public int dr() {
		return 8;
	}

	/** Striking him down ends the story. */
	@Override
	public void die( Object cause ) {
		// The parent's death handling runs before the switch to EndScene.
		super.die( cause );
		Game.switchScene( EndScene.class );
	}

	@Override
	public String description() {
		return "Exxoh, sword drawn, means to kill you.";
	}
}
