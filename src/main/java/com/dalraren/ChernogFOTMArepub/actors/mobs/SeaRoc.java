/*
 * Defines a fast, flying bird enemy with one hit point that starts out hunting, is immune to Death
 * and Terror, and has FlintAndTinder as its loot with chance 1. The only extra state it saves is
 * its level, which scales damage and accuracy and is reapplied through adjustStats when a save is
 * loaded. After each normal attack it switches to a Fleeing state, which turns back to hunting
 * when cornered unless the roc is terrified. At depth 7, reaching the target switches to an
 * interlevel scene instead of attacking, and killing the roc marks a boss as slain and changes
 * scenes.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.effects.particles.ShadowParticle;
import com.dalraren.ChernogFOTMArepub.items.FlintAndTinder;
import com.dalraren.ChernogFOTMArepub.items.weapon.enchantments.Death;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.SeaRocScene;
import com.dalraren.ChernogFOTMArepub.scenes.WestInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.SeaRocSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.tweeners.AlphaTweener;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class SeaRoc extends Mob {

	{
		name = "sea roc";
		spriteClass = SeaRocSprite.class;

		HT = 1;
		HP = 1;

		EXP = 0;

		// A movement speed ten times the base value of 1.
		baseSpeed = 10f;
		flying = true;


		state = HUNTING;
		loot = FlintAndTinder.class;
		lootChance = 1f;
	}

	private static final float SPAWN_DELAY	= 2f;

	/**
	 * Set from Dungeon.depth in spawnAt; drives damageRoll and attackSkill and is the one field
	 * this class adds to the save bundle.
	 */
	private int level;

	private static final String LEVEL	= "level";

	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {

		IMMUNITIES.add( Death.class );
		IMMUNITIES.add( Terror.class );
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		// Goes through adjustStats rather than assigning level directly, so defenseSkill and
		// enemySeen are set again on load.
		adjustStats( bundle.getInt( LEVEL ) );
	}

	@Override
	public void die( Object cause ) {

		super.die( cause );

		GameScene.bossSlain();
		yell("Cawwwww....");
		// The mode is set before switching, so the interlevel scene knows which transition to run.
		GameInterlevelScene.mode = GameInterlevelScene.Mode.SEAROC;
		Game.switchScene(GameInterlevelScene.class);
		Game.switchScene(SeaRocScene.class);
	}

	@Override
	public int damageRoll() {
		// Upper bound grows with level, e.g. level 5 rolls 1 to 8.
		return Random.NormalIntRange( 1, level + 3 );
	}

	@Override
	public int attackSkill( Char target ) {
		// Level 5 gives an attack skill of 15.
		return level + 10;
	}

	/**
	 * Runs on spawn and on restore. defenseSkill stays at 5 whatever the level, and enemySeen
	 * makes the roc start already aware of its enemy.
	 */
	public void adjustStats( int level ) {
		this.level = level;
		defenseSkill = 5;
		enemySeen = true;
	}

	@Override
	public String defenseVerb() {
		return "evaded";
	}

	@Override
	public boolean reset() {
		state = WANDERING;
		return true;
	}

	@Override
	public String description() {
		return
				"This giant bird moves with a vengeful disposition. ";
	}

	/**
	 * Tries the four orthogonal neighbours of pos. Each must be passable and empty, and spawnAt
	 * also requires water, so only water cells get a roc.
	 */
	public static void spawnAround( int pos ) {
		for (int n : Level.NEIGHBOURS4) {
			int cell = pos + n;
			if (Level.passable[cell] && Actor.findChar( cell ) == null) {
				spawnAt( cell );
			}
		}
	}

	/**
	 * Requires an unoccupied water cell and returns null otherwise. Stats are set from the current
	 * depth before the roc is added with a 2-unit delay; the add creates the sprite, which then
	 * fades in over 0.5 seconds with 5 curse particles.
	 */
	public static SeaRoc spawnAt( int pos ) {
		SeaRoc roc;
		if (Level.water[pos] && Actor.findChar( pos ) == null) {

			roc = new SeaRoc();
			roc.adjustStats( Dungeon.depth );
			roc.pos = pos;
			roc.state = roc.HUNTING;
			GameScene.add( roc, SPAWN_DELAY );
			roc.sprite.alpha( 0 );
			roc.sprite.parent.add( new AlphaTweener( roc.sprite, 1, 0.5f ) );

			roc.sprite.emitter().burst( ShadowParticle.CURSE, 5 );

		} else {
			roc = null;
		}

		return roc;
	}

	@Override
	protected boolean doAttack( Char enemy ) {

		// The return value stays true unless a visible case below sets it false.
		boolean result = true;

		// At depth 7, when the enemy is adjacent (distance 1 or less), no hit happens: the scene
		// switches to the sea-beast transition and the roc removes itself with destroy().
		if(Dungeon.depth == 7 && Level.distance(pos, enemy.pos) <= 1) {
			WestInterlevelScene.mode = WestInterlevelScene.Mode.SEA_BEAST;
			Game.switchScene( WestInterlevelScene.class );
			destroy();

			boolean visible = Level.fieldOfView[pos] || Level.fieldOfView[enemy.pos];
			if(visible) {
				result = false;
			}

		} else {

			// When the roc is visible, sprite.attack plays the attack animation instead of calling
			// attack directly. When it is not visible, the dodging flag decides between only a
			// message and a real attack followed by a message.
			boolean visible = Dungeon.visible[pos];
			if (visible) {

				sprite.attack(enemy.pos);

			} else if(dodging) {

				GLog.i("You are still dodging");

			} else if (!dodging){

				attack(enemy);
				GLog.i("You are no longer dodging");

			}

			// Attack time is spent and a fresh Fleeing state is set whichever branch above ran.
			spend(attackDelay());


			state = new Fleeing();
			GLog.i("The giant bird strikes and begins to fly away.");


			if (visible) {
				result = false;
			}
		}

		return result;

	}

	@Override
	public HashSet<Class<?>> immunities() {
		return IMMUNITIES;
	}

	/**
	 * Cornered without Terror, the roc returns to HUNTING and keeps fighting; with Terror it falls
	 * back to Mob's normal cornered behaviour.
	 */
	private class Fleeing extends Mob.Fleeing
	{
		@Override
		protected void nowhereToRun() {
			if (buff( Terror.class ) == null) {
				state = HUNTING;
			} else {
				super.nowhereToRun();
			}
		}
	}
}
