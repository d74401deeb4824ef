/*
 * A wandering kobold that keeps poisoning its area with toxic gas, while being immune to that gas,
 * Amok and Terror. Each turn it seeds 200 units of gas at its cell before running the usual mob
 * decision of choosing an enemy and letting its state act. Each attack seeds a larger 1000-unit
 * cloud. On depth 7, next to its enemy, it switches the game to WestInterlevelScene in SEA_BEAST
 * mode and removes itself instead of attacking. On death it shows a red status text and drops two
 * KoboldSpear heaps at its cell.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.blobs.ToxicGas;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Amok;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Terror;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.KoboldSpear;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.scenes.WestInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.KoboldSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.noosa.Game;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class SickKobold extends Mob {
    /**
     * Static, so all sick kobolds share this one set; the static block fills it once and
     * immunities() returns it.
     */
    private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();

        {
        name = "sick kobold";
        spriteClass = KoboldSprite.class;
        HT = 10;
        HP = HT;

        defenseSkill = 1;

        AC = 8;
        HD = 4;

        EXP = 11;
        maxLvl = 21;

        // Unlike hunting mobs it starts by wandering, so it must notice an enemy before it
        // attacks.
        state = WANDERING;
    }

    static {
        IMMUNITIES.add(Amok.class);
        IMMUNITIES.add(Terror.class);
        IMMUNITIES.add(ToxicGas.class);

    }

    @Override
    public int damageRoll() {
        // Each hit rolls damage between 12 and 16.
        return Random.NormalIntRange(12, 16);
    }

    @Override
    public int attackSkill(Char target ) {
        return 30;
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

        super.die( cause );
        // The red status text appears over the sprite after the base death handling has run.
        sprite.showStatus( 0xff0000, "%*!*)@)%)!*)%!!!" );

        // Two spears fall at its cell: the first call marks the heap it returns as DEAD_KOBOLD,
        // and the second plays the drop animation on the heap it returns.
        Dungeon.level.drop( new KoboldSpear(), pos ).type = Heap.Type.DEAD_KOBOLD;
        Dungeon.level.drop(new KoboldSpear(),pos).sprite.drop(pos);
    }

    @Override
    public int attackProc( Char enemy, int damage ) {
        // Adds no on-hit effect; damage is returned unchanged.
        return damage;

    }


    @Override
    protected boolean act() {
        boolean result = true;

                // Gas of volume 200 is seeded at its cell every turn, before it looks around,
                // whether or not an enemy is near.
                GameScene.add(Blob.seed(pos, 200, ToxicGas.class));


        Dungeon.level.updateFieldOfView( this );
        boolean justAlerted = alerted;
        alerted = false;
        sprite.hideAlert();
        if(paralysed){
            enemySeen = false;
            spend(TICK);
        } else{
            enemy = chooseEnemy();
            boolean enemyInFOV = enemy != null && enemy.isAlive() && Level.fieldOfView[enemy.pos] && enemy.invisible <= 0;
            result = state.act( enemyInFOV, justAlerted );
        }
        return result;
    }

    @Override
    protected boolean doAttack( Char enemy ) {

        boolean result = true;

        // This seeds five times the per-turn amount, before either branch below, whether or not
        // the attack lands.
        GameScene.add(Blob.seed(pos, 1000, ToxicGas.class));


        sprite.showStatus(0xff0000, "cough cough kill all humanz cough");
        // A distance of at most 1 means the enemy is adjacent, so far-off attacks on depth 7 take
        // the normal path.
        if (Dungeon.depth == 7 && Level.distance( pos, enemy.pos) <= 1){

            // The mode is set before the scene switch so the new scene opens in SEA_BEAST mode;
            // the kobold then destroys itself and spends no time.
            WestInterlevelScene.mode = WestInterlevelScene.Mode.SEA_BEAST;
            Game.switchScene(WestInterlevelScene.class);

            destroy();
            // Returns false when either its cell or the enemy's cell is in view, and true
            // otherwise.
            boolean visible = Level.fieldOfView[pos] || Level.fieldOfView[enemy.pos];
            if (visible){
                result = false;
            }
        }else{
            // Only its own cell decides visibility here: a visible attack just starts the sprite
            // animation, while a hidden one attacks directly unless dodging is set.
            boolean visible = Dungeon.visible[pos];
            if (visible) {
                sprite.attack(enemy.pos);
            } else if ( dodging ){
                GLog.i( "You are still dodging");
            }else if ( !dodging ){
                attack( enemy );GLog.i( "You are no longer dodging");
            }
            // Time is spent in all three cases, so each attack costs half of the kobold's attack
            // delay.
            spend( attackDelay() );
            if (visible){
                result = false;
            }
        }
        return result;

    }

    @Override
    public String description() {
        return "It's a kobold and it looks mad.";
    }

    @Override
    public HashSet<Class<?>> immunities() {
        // Returns the shared set itself, not a copy, so a caller that changes it changes it for
        // every sick kobold.
        return IMMUNITIES;
    }

}
