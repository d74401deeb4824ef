/*
 * Cold exposure for the hero on depths 61 to 100. Each act raises a level by STEP minus the summed
 * Satiety ring levels, warns once on crossing freezing and reports frostbite at the higher
 * threshold. Once frostbitten, it may deal 1 damage per act. The level is saved and restored
 * through the bundle. The act reschedules itself with a longer wait for rogues and under Shadows,
 * and a separate check removes the buff from the hero on depths 64 and 81 and outside the 61 to
 * 100 range.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.hero.HeroClass;
import com.dalraren.ChernogFOTMArepub.items.rings.BoneCharm.Shadows;
import com.dalraren.ChernogFOTMArepub.items.rings.RingOfSatiety;
import com.dalraren.ChernogFOTMArepub.ui.BuffIndicator;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class Cold extends Buff implements Hero.Doom {

	/**
	 * Thresholds on level: reaching 10 shows the freezing warning and icon, and 100 or more makes
	 * isfreezing true and the label Frostbitten.
	 */
	public static final float freezing = 10f;
	public static final float frostbitten = 100f;
	private static final float STEP = 1f;

	private static final String TXT_freezing	= "You are freezing.";
	private static final String TXT_frostbitten	= "You are frostbitten!";
	private static final String TXT_DEATH		= "You froze to death...";

	private	static final String LEVEL	= "level";

	/**
	 * Accumulated exposure. It is not clamped, so a Satiety bonus above STEP lowers it; with bonus
	 * 3, a level of 12 becomes 10.
	 */
	private float level;
	
	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( LEVEL, level );
	}
	
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		level = bundle.getFloat( LEVEL  );
	}
	
	@Override
	public boolean act() {

		if (target.isAlive() && (Dungeon.depth <= 100 && Dungeon.depth >= 61)) {
		Hero hero = (Hero)target;

		if (isfreezing()) {
			// Damage needs Random.Float() below 0.30 and either more than 1 HP or no paralysis.
			if (Random.Float() < 0.30f && (target.HP > 1 || !target.paralysed)) {
				GLog.n( TXT_frostbitten );
				hero.damage( 1, this );
				hero.interrupt();
			}
		} else {

			int bonus = 0;
			for (RingOfSatiety.Satiety buff : target.buffs( RingOfSatiety.Satiety.class )) {
				bonus += buff.level;
			}

			// With no Satiety buffs, a level of 9 becomes 10 and logs the freezing warning; the
			// level < freezing test keeps later acts from repeating it.
			float newLevel = level + STEP - bonus;
			boolean statusUpdated = false;

			if (newLevel >= frostbitten) {

				GLog.n( TXT_frostbitten );
				statusUpdated = true;
				hero.interrupt();

			} else if (newLevel >= freezing && level < freezing) {

				GLog.w( TXT_freezing );
				statusUpdated = true;

			}

			level = newLevel;

			if (statusUpdated) {
				BuffIndicator.refreshHero();
			}
		}

		// A rogue waits 1.2 units, Shadows multiplies by 1.5, and a rogue under Shadows waits 1.8.
		float step = STEP;
		if (hero.heroClass == HeroClass.ROGUE) {
			step *= 1.2f;
		}
		if (target.buff( Shadows.class ) != null) {
			step *= 1.5f;
		}
		spend( step );

	} else {
		diactivate();
	}
		// Outside the cold levels the buff is removed
		if (Dungeon.depth <= 60 || Dungeon.depth > 100 || Dungeon.depth == 81 || Dungeon.depth == 64){
			// This check also runs after a normal act, so on depth 64 or 81 the buff acts once
			// before being detached and the warmth message is logged.
			Buff.detach( Dungeon.hero, Cold.class );
			GLog.p( "Ah, it's much warmer here." );
		}
		return true;
	}
	
	public boolean isfreezing() {
		return level >= frostbitten;
	}
	
	@Override
	public int icon() {
		// Returning -1 below freezing keeps the buff without an icon until the first threshold.
		if (level < freezing) {
			return -1;
		} else {
			return 15;
		}
	}
	
	@Override
	public String toString() {
		if (level < frostbitten) {
			return "Freezing";
		} else {
			return "Frostbitten";
		}
	}
	
	@Override
	public void onDeath() {
		Dungeon.fail( Utils.format( "Froze to death on level %d", Dungeon.depth ) );
		GLog.n( TXT_DEATH );
	}
}
