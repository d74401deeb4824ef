/*
 * Runs a village child NPC for VillageHouse2 that fights the hostile mobs it can see and always
 * drops MysteryMeat. Its own Wandering state starts hunting once an enemy is in view; otherwise it
 * steps away from the hero. Talking to it yells a line chosen by CornelisuAllan.exit and switches
 * it to fleeing.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse2;
import com.dalraren.ChernogFOTMArepub.sprites.ChildSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class AllanChild extends NPC {

    private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();


    {
        name = "Allan family child";
        spriteClass = ChildSprite.class;

        viewDistance	= 8;
        WANDERING = new AllanChild.Wandering();
        state = WANDERING;
        baseSpeed = 0.5f;

        loot = MysteryMeat.class;
        lootChance = 1f;
    }


    @Override
    public int attackSkill( Char target ) {
        // Hit accuracy is the same value as its defense skill.
        return defenseSkill;
    }

    @Override
    public int damageRoll() {
        // Damage scales with max HP using integer division: with HT 40, the roll spans 4 to 10.
        return Random.NormalIntRange( HT/10, HT/4 );
    }

    @Override
    public int attackProc( Char enemy, int damage ) {
        // Hitting a mob turns that mob's aggression onto this NPC.
        if (enemy instanceof Mob) ((Mob)enemy).aggro(this);
        return damage;
    }

    @Override
    protected boolean act() {
        boolean result;
        // HP at zero or below is settled on the NPC's own turn by die(null), and the base AI does
        // not run.
        if (HP <= 0){
            die(null);
            result= true;
        }else{
            result= super.act();
        }
        return result;
    }

    @Override
    protected Char chooseEnemy() {
        Char enemy;
        // Keeps a living enemy. Otherwise it picks at random among hostile mobs whose cell is true
        // in Level.fieldOfView, or returns null when there are none.
        if (this.enemy == null || !this.enemy.isAlive()) {
            HashSet<Mob> enemies = new HashSet<Mob>();
            for (Mob mob : Dungeon.level.mobs) {
                if (mob.hostile && Level.fieldOfView[mob.pos]) {
                    enemies.add( mob );
                }
            }
            enemy = enemies.size() > 0 ? Random.element( enemies ) : null;
        } else {
            enemy = this.enemy;
        }

        return enemy;
    }
    private static final String TXT_BLEAT = "We are soooo poor.";
    private static final String TXT_SAD_BLEAT = "Where's daddy?";



    @Override
    public void interact() {

        sprite.turnTo( pos, Dungeon.hero.pos );
        // Reads the static exit flag of CornelisuAllan to choose the line.
        if(CornelisuAllan.exit){
            yell(TXT_SAD_BLEAT);
        }else{
            yell(TXT_BLEAT);
        }


        // After any talk the child switches to FLEEING.
        state = FLEEING;
    }

    @Override
    public String description() {
        return "This sheep looks delicious.";
    }



    public static void spawn( VillageHouse2 level){
        AllanChild npc = new AllanChild();



        do {
            // Always the fixed cell 1028, so the loop body runs once.
            npc.pos = 1028;
        } while (npc.pos == -1);

        level.mobs.add(npc);

        occupyCell( npc );

    }

    private class Wandering implements AiState {

        @Override
        public boolean act( boolean enemyInFOV, boolean justAlerted ) {

            boolean result = true;

            if (enemyInFOV) {

                enemySeen = true;

                notice();
                state = HUNTING;
                target = enemy.pos;

            } else {

                enemySeen = false;

                int oldPos = pos;

                // With no enemy in view it moves away from the hero, spending 1/speed for a step,
                // or waits a tick when it cannot move.
                if (getFurther(Dungeon.hero.pos)) {

                    spend(1 / speed());
                    result = moveSprite(oldPos, pos);

                } else {
                    spend(TICK);
                }

            }
            return result;
        }

        @Override
        public String status() {
            return Utils.format("This %s is wandering", name);
        }

    }
}
