/*
 * Same kobold pattern as `BraveKobold` but with ten times the health, a normal base speed, and a
 * hallway key dropped in place of gold. Each attack builds a fresh `Grappler` linked to this
 * kobold. When the kobold's cell is visible, the attack animates, interrupts the hero and runs the
 * grappler's check; it always spends one attack delay and returns whether the attack was hidden.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Grappler;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Amok;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.items.keys.HallwayKey;
import com.dalraren.ChernogFOTMArepub.sprites.KoboldSprite;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class BuffKobold extends Mob {

	/**
	 * Shared static set returned by `immunities()`; changing it affects every buff kobold.
	 */
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {
                IMMUNITIES.add( Amok.class );
                IMMUNITIES.add( Terror.class );
	}
	
	public BuffKobold() {
		name = "buff kobold";
		spriteClass = KoboldSprite.class;
		
		// 100 health against `BraveKobold`'s 10, with the same damage range and armour values.
		HT = 100;
		HP = 100;
		defenseSkill = 1;
		
		AC = 8;
                HD = 4;

                EXP = 11;
                maxLvl = 21;
                
                baseSpeed = 1f;
                
                lootChance = 1;
                
        }

        @Override
        public int damageRoll() {
                return Random.NormalIntRange(12, 16);
        }

        @Override
        public int attackSkill(Char target) {
                return 30;
        }
	
	@Override
	protected float attackDelay() {
		return 1f;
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

        Statistics.koboldsKilled++;

        super.die( cause );

        yell( "%*!*)@)%)!*)%!!!" );

        Dungeon.level.drop(new KoboldSpear(), pos ).type = Heap.Type.DEAD_KOBOLD;
        // The key heap's sprite animates the drop at the kobold's cell, after the dead-kobold
        // spear heap.
        Dungeon.level.drop(new HallwayKey(), pos).sprite.drop(pos);
    }
    
    @Override
    public int attackProc( Char enemy, int damage ) {
        return damage;
    }
    
    @Override
    protected boolean doAttack( Char enemy ) {

        boolean visible = Dungeon.visible[pos];
        // A new `Grappler` is created and reset on every attack, then pointed at this kobold, so
        // no grappler state carries over between attacks.
        Grappler grappler = new Grappler();
        grappler.reset();
        grappler.kobold = this;

        if (visible) {
            sprite.attack(enemy.pos);
            // The hero's current action is interrupted before the grappler check, and only when
            // the attack is on screen.
            Dungeon.hero.interrupt();
            grappler.checker();
        }

        spend(attackDelay());

        // False when the attack was visible and animated, true when it happened out of sight.
        return !visible;

    }
    
    @Override
    public String description(){
        return "It's a kobold and it looks mad.";
    }

	@Override
	public HashSet<Class<?>> immunities() {
		return IMMUNITIES;
	}
}
