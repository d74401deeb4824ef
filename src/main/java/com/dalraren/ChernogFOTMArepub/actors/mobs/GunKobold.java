/*
 * Defines a kobold mob with fixed stats: 10 HP, attack skill 30, 12–16 damage and 2 damage
 * reduction. It drops a KoboldSpear on death and is immune to Amok and Terror. At depth 7, an
 * attack from an adjacent cell switches to the sea-beast interlevel scene and removes the kobold
 * instead of dealing damage.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Amok;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.WestInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.KoboldSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class GunKobold extends Mob {

	{
		name = "gun kobold";
		spriteClass = KoboldSprite.class;
		HT = 10;
		HP = 10;
		defenseSkill = 1;

		AC = 8;

		HD = 4;
		EXP = 11;
		maxLvl = 21;

		lootChance = 1f;
	}

	@Override
	public int damageRoll() {
		return Random.NormalIntRange( 12, 16 );
	}

	@Override
	public int attackSkill( Char target ) {
		return 30;
	}

	@Override
	protected float attackDelay() {
		// Each attack costs half a tick, since doAttack spends this value.
		return 0.5f;
	}

	@Override
	public int dr() {
		return 2;
	}

	@Override
	public String defenseVerb() {
		return "parried";
	}
	@Override
    public void die( Object cause ) {
        // The spear is dropped at the kobold's cell before the normal death handling runs.
        Dungeon.level.drop( new KoboldSpear(), pos ).sprite.drop();
        super.die( cause );
        yell("%*!*)@)%)!*)%!!!");
    }

	@Override
	public int attackProc( Char enemy, int damage ) {
		return damage;
}

	@Override
	protected boolean doAttack( Char enemy ) {
		boolean result = true;
		// Distance 1 or less means the kobold is adjacent to its enemy. The scene mode is assigned
		// before switchScene and the kobold is destroyed, so no damage is dealt on this path.
		if (Dungeon.depth == 7 && Level.distance( pos, enemy.pos ) <= 1) {

			WestInterlevelScene.mode = WestInterlevelScene.Mode.SEA_BEAST;
			Game.switchScene( WestInterlevelScene.class );
			destroy();	
			// The return value follows the same rule as the normal path: false when either cell is
			// in view, otherwise true.
			boolean visible = Level.fieldOfView[pos] || Level.fieldOfView[enemy.pos];
			if (visible) {
				result = false;
			}
			return result;

		}

        // This path checks visibility only through the kobold's own cell in Dungeon.visible. If it
        // is visible, only the animation plays. If not, the attack lands directly unless dodging
        // is set.
        boolean visible = Dungeon.visible[pos];
        if (visible) {
			sprite.attack( enemy.pos );

		} else if (dodging) {
            GLog.i("You are still dodging");
        } else if (!dodging) {
            attack( enemy);
            GLog.i("You are no longer dodging");
            
        }
        spend( attackDelay() );

		return visible ? false : result;
	}

	@Override
	public String description() {
		return
			"It's a kobold and it looks mad.";
	}

	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {
		IMMUNITIES.add( Amok.class );
		IMMUNITIES.add( Terror.class );
	}

	@Override
	public HashSet<Class<?>> immunities() {
		return IMMUNITIES;
	}
}
