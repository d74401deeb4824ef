/*
 * A night-only hostile mob with 20 HP, accuracy 12 and 1 to 7 damage per hit, attacking every half
 * turn. On each turn act() updates its view and flees at night when the hero's view distance is
 * exactly 5. At dawn, noon or dusk it calls die(null) and ends its turn. Otherwise it chooses an
 * enemy and hands control to its current state. Night deaths drop a MutantStone, and hits taken
 * while fleeing drop gold. spawn() places it on a hidden, passable, empty cell and adds it to the
 * scene.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.WorldTime;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.items.Gold;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.MutantStone;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.ShadowMutant3Sprite;
import com.dalraren.utils.Random;

public class ShadowMutant3 extends Mob {

    /**
     * Read only by spawn(), which skips everything when it is true; nothing in this class sets it.
     */
    public boolean spawned;
    public Item item;

    {
        name = "shadow mutant";
        spriteClass = ShadowMutant3Sprite.class;
        state = HUNTING;
        HT = 20;
        HP = HT;
        defenseSkill = 12;
        baseSpeed = 1.4f;

        EXP = 5;
        maxLvl = 10;
    }

    @Override
    protected void dropLoot(){
        // The loot check happens at death time: night gives a MutantStone, day gives nothing.
        if( Dungeon.nightMode){

            Dungeon.level.drop(new MutantStone(),pos).sprite.drop();
        } else if(!Dungeon.nightMode){

        }
    }

    @Override
    public int damageRoll() {
        return  Random.NormalIntRange(1,7);
    }

    @Override
    protected float attackDelay() {
        // An attack delay of 0.5 lets it strike twice in one normal turn.
        return 0.5f;
    }

    @Override
    protected boolean act() {

        boolean result = true;

        // The field of view is updated first, then the checks below can still change state before
        // state.act() is chosen.
        Dungeon.level.updateFieldOfView( this );

        // Both conditions must hold, with a view distance of exactly 5; otherwise the state is
        // left as it was.
        if (Dungeon.hero.viewDistance == 5 & Dungeon.nightMode) {
                state = FLEEING;
        }

        // By daylight (dawn, noon or dusk) it dies at once and its turn ends.
        if (WorldTime.dawn || WorldTime.noon || WorldTime.dusk){
            die(null);
            return true;
        }

        // Clearing alerted right after reading it limits an alert to a single turn.
        boolean justAlerted = alerted;
        alerted = false;
        sprite.hideAlert();

        // A paralysed mutant forgets its enemy and only spends one tick.
        if(paralysed){
            enemySeen = false;
            spend(TICK);
        } else{
            enemy = chooseEnemy();

            // An enemy that is dead, outside the fresh view or invisible counts as not seen.
            boolean enemyInFOV = enemy != null && enemy.isAlive() && Level.fieldOfView[enemy.pos] && enemy.invisible <= 0;

            result = state.act( enemyInFOV, justAlerted );
        }
        return result;
    }

    @Override
    public void die( Object cause ) {

        super.die( cause );

    }

    @Override
    public int attackSkill( Char target ) {
        return 12;
    }

    @Override
    public int dr() {
        return 1;
    }

    @Override
    public int defenseProc( Char enemy, int damage ) {
        // Every hit taken while fleeing drops one Gold heap at its cell; the damage itself is not
        // changed.
        if (state == FLEEING) {
            Dungeon.level.drop(new Gold(),pos).sprite.drop();
        }
        return damage;
    }

    @Override
    public String description() {
        return "Shadow mutant ";
    }

    public int randomRespawnCell(){
        int cell;
        // Draws cells of the level until one is passable, out of the hero's sight and empty; the
        // level must have one such cell, or this never ends.
        do {
            cell = Random.Int( Level.LENGTH );
        } while (!Level.passable[cell] || Dungeon.visible[cell] || Actor.findChar(cell) != null);
        return cell;
    }

    public void spawn(){
        if (!spawned) {
            pos = randomRespawnCell();
            // Forced back to HUNTING so it chases at once after being placed.
            state = HUNTING;
            GameScene.add(this);

        }
    }
}
