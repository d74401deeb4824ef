/*
 * Defines a hunting shadow mutant that attacks at half the normal delay and kills itself when the
 * world clock shows dawn, noon or dusk. Each turn it first runs the normal Mob logic, then may
 * switch to fleeing under a night condition, and finally turns to face the hero. While it is
 * fleeing, every hit it takes drops gold, and its loot on death is a MutantStone, but only in
 * night mode. spawn() builds four more mutants on random hidden, passable, empty cells and adds
 * between one and four of them, depending on a roll.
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

public class ShadowMutant extends Mob {

    public Item item;
    public boolean spawned;

    {
        name = "shadow mutant";
        spriteClass = ShadowMutant3Sprite.class;
        state= HUNTING;
        HT = 20;
        HP = 20;
        defenseSkill = 12;
        baseSpeed = 1.4f;
        EXP = 5;
        maxLvl = 10;


    }

    /**
     * A MutantStone is placed at the mutant's cell only in night mode; in any other case nothing
     * drops.
     */
    protected void dropLoot() {
        if (Dungeon.nightMode) {
            Dungeon.level.drop(new MutantStone(), this.pos).sprite.drop();
        }else if (!Dungeon.nightMode) {
        }
    }
    @Override
    public int damageRoll() {
        return Random.NormalIntRange(1, 7);
    }



    @Override
    protected float attackDelay() {
        // Half the usual attack time, so it gets two attacks in the time a normal attack takes.
        return .5f;
    }

    protected boolean act() {
        // super.act() runs first, so the regular turn has already happened before the checks
        // below.
        boolean result = super.act();
        // Both parts must hold: the hero's viewDistance is exactly 5 and night mode is on.
        if(Dungeon.hero.viewDistance == 5 & Dungeon.nightMode == true) {
            state = FLEEING;
        }
        // During dawn, noon or dusk the mutant dies at once and reports the turn as done, skipping
        // the sprite turn below.
        if(WorldTime.dawn || WorldTime.noon || WorldTime.dusk) {
            this.die(null);
            return true;
        }


        sprite.turnTo(pos, Dungeon.hero.pos);
        return result;
    }
    public void die( Object cause )
    {
        super.die( cause );

    }


    public int attackSkill( Char target ){
        return 12;
    }
    public int dr(){
        return 1;

    }

    @Override
    public int defenseProc( Char enemy, int damage ) {
        // Gold drops once per hit taken while FLEEING; the damage itself passes through unchanged.
        if (state == FLEEING) {
            Dungeon.level.drop(new Gold(), this.pos).sprite.drop();

        }
        return damage;
    }
    public String description() {
        return
                "Shadow mutant ";
    }
    /**
     * Draws random cells across the whole level until one is passable, outside the hero's view and
     * unoccupied. It keeps drawing until one qualifies, so the level needs at least one such cell.
     */
    public int randomRespawnCell() {
        int cell;
        do {
            cell = Random.Int( Level.LENGTH );
        } while (!Level.passable[cell]
                || Dungeon.visible[cell]
                || Actor.findChar( cell ) != null);
        return cell;
    }
    public void spawn(){

        // All four mutants and their positions are prepared up front; the roll below decides which
        // of them join the scene, and the rest are never added.
        ShadowMutant m0 = new ShadowMutant();
        ShadowMutant m1 = new ShadowMutant();
        ShadowMutant m2 = new ShadowMutant();
        ShadowMutant m3 = new ShadowMutant();

        m0.pos = randomRespawnCell();
        m1.pos = randomRespawnCell();
        m2.pos = randomRespawnCell();
        m3.pos = randomRespawnCell();

        // Cases 1, 2 and 4 add one mutant; 3 and 5 add two; 6 through 9 add three; 10 adds all
        // four; any other value falls to default and adds one.
        switch (Random.Int(1, 10)){
            case 1:
                GameScene.add(m0);
                break;
            case 2:
                GameScene.add(m0);
                break;
            case 3:
                GameScene.add(m0);
                GameScene.add(m1);
                break;
            case 4:
                GameScene.add(m0);
                break;
            case 5:
                GameScene.add(m0);
                GameScene.add(m1);
                break;
            case 6:
                GameScene.add(m0);
                GameScene.add(m1);
                GameScene.add(m2);
                break;
            case 7:
                GameScene.add(m0);
                GameScene.add(m1);
                GameScene.add(m2);
                break;
            case 8:
                GameScene.add(m0);
                GameScene.add(m1);
                GameScene.add(m2);
                break;
            case 9:
                GameScene.add(m0);
                GameScene.add(m1);
                GameScene.add(m2);
                break;
            case 10:
                GameScene.add(m0);
                GameScene.add(m1);
                GameScene.add(m2);
                GameScene.add(m3);
                break;
            default:
                GameScene.add(m0);
        }

    }
}
