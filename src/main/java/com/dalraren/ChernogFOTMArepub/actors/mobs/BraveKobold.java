/*
 * A kobold mob with fixed stats that is immune to Amok and Terror and drops a spear heap and gold
 * when it dies. Its attack branches on depth. At depth 7, when the enemy is within one cell, it
 * switches to the westward interlevel scene in sea-beast mode and destroys itself instead of
 * striking. Elsewhere it plays the attack animation only if its cell is visible and spends one
 * attack delay.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Amok;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.WestInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.KoboldSprite;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class BraveKobold extends Mob {

	/**
	 * One static set is shared by every instance and returned directly by `immunities()`, so
	 * modifying it changes immunities for all brave kobolds.
	 */
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	static {
                IMMUNITIES.add( Amok.class );
                IMMUNITIES.add( Terror.class );
	}
	
	public BraveKobold() {
		name = "brave kobold";
		spriteClass = KoboldSprite.class;
		
		// `HT` and `HP` are equal, so it spawns at full health.
		HT = 10;
		HP = 10;
		defenseSkill = 1;
		
		AC = 8;
                HD = 4;

                EXP = 11;
                maxLvl = 21;
                
                lootChance = 1;
                
        }

        @Override
        public int damageRoll() {
                // Each hit rolls between 12 and 16.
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

        // The kill count is bumped before `super.die`, so it is counted even if later drop steps
        // fail.
        Statistics.koboldsKilled++;

        super.die( cause );

        yell( "%*!*)@)%)!*)%!!!" );

        // `drop` returns the heap, which is retagged as a dead-kobold heap so it is distinguished
        // from an ordinary item pile.
        Dungeon.level.drop(new KoboldSpear(), pos ).type = Heap.Type.DEAD_KOBOLD;
        // A second drop at the same cell adds 2 gold and animates it through the heap's sprite.
        Dungeon.level.drop(new Gold(2), pos).sprite.drop(pos);
    }
    
    @Override
    public int attackProc( Char enemy, int damage ) {
        return damage;
    }
    
    @Override
    protected boolean doAttack( Char enemy ) {

        // Distance 1 or less covers adjacent cells and the same cell.
        if (Dungeon.depth == 7 && Level.distance(pos, enemy.pos) <= 1) {

            WestInterlevelScene.mode = WestInterlevelScene.Mode.SEA_BEAST;
            Game.switchScene(WestInterlevelScene.class);

            // The mob is removed before returning, so no damage step from this kobold follows the
            // scene switch.
            destroy();

            // Returns false if either the kobold's cell or the enemy's cell is in the field of
            // view, and true only when both are hidden.
            return !(Level.fieldOfView[pos] || Level.fieldOfView[enemy.pos]);
                
        } else {
            
            // Visibility is read once so the animation choice and the return value agree: a
            // visible attack animates and returns false, a hidden one returns true.
            boolean visible = Dungeon.visible[pos];

            if (visible) {
                sprite.attack(enemy.pos);
            }

            spend(attackDelay());

            return !visible;
        }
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
