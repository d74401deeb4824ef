/*
 * Runs a villager NPC for VillageHouse3 that shares the child villager's combat rules: it picks a
 * random visible hostile mob as its enemy, draws damage from its max HP, and always drops
 * MysteryMeat. Tapping it opens WndProppDialogue. Each static dialogue entry point calls tell,
 * which shows the current Rumors.RUMOR in a single END window.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse3;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.ManSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndProppDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class ArnoldPropp extends NPC {

    private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();


    {
        name = "Arnold Propp";
        spriteClass = ManSprite.class;

        viewDistance	= 8;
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
        // Integer division on max HP: with HT 60, the roll spans 6 to 15.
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
        // HP at zero or below is settled by die(null) on its own turn, before any AI runs.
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
        // Keeps a living enemy; otherwise it picks at random from hostile mobs in
        // Level.fieldOfView, or null when none are visible.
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
    private static final String TXT_BLEAT = "HELLO! I am ARNOLD PROPP. "+ Rumors.RUMOR+".";






    @Override
    public void interact() {

        sprite.turnTo( pos, Dungeon.hero.pos );


        talk();
    }

     public void talk(){

         GameScene.show(new WndProppDialogue());
     }
    private static final String TXT_ANSWER_CONTINUE =
            "CONTINUE";
    private static final String TXT_ANSWER_END 	=
            "END";

    private static final String TXT_NAME = "Arnold Propp";
    /**
     * All five entry points end up showing the same rumor text.
     */
    public static void ArnoldProppDialogue3(){tell(Rumors.RUMOR);}
    public static void ArnoldProppDialogue4(){tell(Rumors.RUMOR);}
    public static void ArnoldProppDialogue5(){tell(Rumors.RUMOR);}
    public static void ArnoldProppDialogue6(){tell(Rumors.RUMOR);}
    public static void ArnoldProppDialogue7(){tell(Rumors.RUMOR);}

    /**
     * Shows Rumors.RUMOR as read at call time rather than the format and args passed in; the
     * anonymous window adds no onSelect of its own.
     */
    private static void tell(String format, Object ... args) {

        GameScene.show( new WndDialogue( TXT_NAME, Rumors.RUMOR, TXT_ANSWER_END) {


                }

        );
    }
    @Override
    public String description() {
        return "This sheep looks delicious.";
    }



    public static void spawn( VillageHouse3 level){
        ArnoldPropp npc = new ArnoldPropp();



        do {
            // Always the fixed cell 1175, so the loop body runs once before the NPC is added and
            // its cell occupied.
            npc.pos = 1175;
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
