/*
 * Defines a pirate captain enemy that starts wandering with randomly rolled health, sets its own
 * sight range from the time of day, and moves toward or away from a target one path step at a
 * time. On death it raises the pirate kill counters, yells, and leaves a cutlass heap and a
 * Captain1Key at its cell, while its regular loot hook drops nothing. spawnAt is how a captain is
 * placed into the running scene: it fades the sprite in, and it returns null when the cell is
 * already occupied.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.WorldTime;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.effects.particles.ShadowParticle;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.keys.Captain1Key;
import com.dalraren.ChernogFOTMArepub.items.weapon.enchantments.Death;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.PirateCutlass;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.PirateCaptainSprite;
import com.dalraren.noosa.tweeners.AlphaTweener;
import com.dalraren.utils.Callback;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class PirateCaptain1 extends Mob implements Callback
{

    /**
     * A single static set shared by every captain; resistances() returns it directly, so any
     * change here affects all captains.
     */
    private static final HashSet<Class<?>> RESISTANCES = new HashSet<Class<?>>();    static {
        RESISTANCES.add( Death.class );
    }



    private static final float TIME_TO_ZAP	= 1f;

    private boolean wasVisible = false;

    private static final String TXT_KILLED		= "%s's weapon killed you...";
    static GameScene scene;

    private static final float TIME_TO_RELOAD	= 3f;

    {
        name = "pirate captain";
        spriteClass = PirateCaptainSprite.class;

        // Each captain gets its own roll, and the same value goes into current and maximum health,
        // so it starts unhurt.
        HP = HT = Random.Int(1, 100);
        AC = 16;
        HD = 20;
        defenseSkill = 1;

        state = WANDERING;

        EXP = 11;
        maxLvl = 21;


    }



    public void die(Object o)
    {
        super.die( o );
        Statistics.piratesKilled++;
        Statistics.pirateCaptainsKilled++;


        yell("Admiral...forgive me...");

        // drop returns the heap at this cell, and retyping it to DEAD_PIRATE changes how that pile
        // is treated; the key is dropped afterwards and its heap sprite plays the drop animation.
        Dungeon.level.drop(new PirateCutlass(), this.pos).type = Heap.Type.DEAD_PIRATE;
        Dungeon.level.drop(new Captain1Key(), pos).sprite.drop( pos );
    }
    /**
     * Checks the WorldTime flags in the order noon, dusk, night, dawn, so the first flag that is
     * set wins; with none set it falls back to 15. The chosen value is stored in viewDistance and
     * also returned, e.g. at dusk both become 8.
     */
    public int cultView() {
        int distance;
        if(WorldTime.noon) {
            distance = 20;
            viewDistance = distance;
        }
        else if(WorldTime.dusk) {
            distance = 8;
            viewDistance = distance;
        }
        else if(WorldTime.night) {
            distance = 1;
            viewDistance = distance;
        }
        else if(WorldTime.dawn) {
            distance = 12;
            viewDistance = distance;
        }
        else {
            distance = 15;
            viewDistance = distance;
        }
        return distance;
    }


    /**
     * A rooted captain reports failure without moving. Otherwise Dungeon.findPath gives the next
     * cell toward target over passable cells, using the field-of-view map; -1 means no step was
     * found and nothing moves.
     */
    protected boolean getCloser( int target )
    {
        if (rooted) {
            return false;
        }

        int step = Dungeon.findPath( this, pos, target,
                Level.passable,
                Level.fieldOfView );
        if (step != -1) {
            move( step );
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same shape as getCloser, but Dungeon.flee chooses a step that leads away from target; -1
     * means no step away exists.
     */
    protected boolean getFurther( int target )
    {
        int step = Dungeon.flee( this, pos, target,
                Level.passable,
                Level.fieldOfView );
        if (step != -1) {
            move( step );
            return true;
        } else {
            return false;
        }
    }

    /**
     * When this actor is used as a Callback, call() ends its turn through next() so the actor
     * queue can continue.
     */
    public void call() {
        next();
    }

    public int damageRoll() {
        // NormalIntRange gives a roll between 1 and 100 that is weighted toward the middle.
        return Random.NormalIntRange( 1, 100 );
    }
    public int attackSkill( Char target ) {
        return 25;
    }
    public int dr() {
        return 8;
    }
    public String description() {
        return "This PirateCaptain, man....";
    }

    public HashSet<Class<?>> resistances() {
        return RESISTANCES;
    }

    /**
     * Creates a captain only if no character stands on pos, and sets it to HUNTING instead of the
     * WANDERING default. GameScene.add with delay 0 creates the sprite, which has to exist before
     * the alpha, tween and particle calls below. The sprite starts fully transparent, fades to
     * full opacity over 0.5 seconds, and emits 5 curse particles. Callers must check for a null
     * result.
     */
    public static PirateCaptain1 spawnAt(int pos ) {
        PirateCaptain1 captain;

        if (Actor.findChar( pos ) == null) {
            captain = new PirateCaptain1();
            captain.pos = pos;
            captain.state = captain.HUNTING;
            GameScene.add( captain, 0 );
            captain.sprite.alpha( 0 );
            captain.sprite.parent.add( new AlphaTweener( captain.sprite, 1, 0.5f ) );

            captain.sprite.emitter().burst( ShadowParticle.CURSE, 5 );

        } else {
            captain = null;
        }

        return captain;
    }
    /**
     * The empty body means no loot roll happens here; die() places the cutlass and key itself.
     */
    protected void dropLoot() {

    }
}
