/*
 * Sets up the village store owner in VillageHouse4 as an NPC who greets, trades and fights. The
 * first interact shakes the camera and shows a greeting through tell. seenBefore is saved so the
 * greeting plays once, and later interactions open WndThatcherDialogue. The static
 * KrelminThatcherDialogue methods show their lines through WndQuest. Selling runs through sell,
 * which opens the bag in SHINY mode, and itemSelector, which reopens that bag and lays
 * WndShamanTrade over it for the chosen item. In combat he keeps a living enemy, otherwise picks a
 * random hostile mob in view, and any Mob he hits turns on him.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageHouse4;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.ManSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndThatcherDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;
import com.dalraren.ChernogFOTMArepub.windows.WndQuest;
import com.dalraren.ChernogFOTMArepub.windows.WndShamanTrade;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class KrelminThatcher extends NPC {

    {
        name = TXT_NAME;
        spriteClass = ManSprite.class;

        viewDistance = 8;

        baseSpeed = 0.5f;

        loot = MysteryMeat.class;
        lootChance = 1f;

    }

    private static final String SEEN	= "seenBefore";

    private static final String QUESTING	= "questing";

    private boolean seenBefore;
    /**
     * Static, so every instance shares one value, and each restore overwrites it.
     */
    public static boolean questing = false;





    private static final String TXT_NAME = "Krelmin Thatcher";

    /**
     * Built once when the class initializes, so it holds the Rumors.RUMOR text of that moment.
     */
    private static final String TXT_BLEAT = "HELLO! I am KRELMIN THATCHER. I run the store. " + Rumors.RUMOR + ".";

    private static final String TXT_DIALOGUE1 = "Wow! A real customer! In my store! \nHONEY! It's HAPPENING!";

    private static final String TXT_DIALOGUE2 = "I don't buy weapons, since I do not have a permit from the king. " +
            "I do collect kobold spears, however. I just think they're neat.";

    private static final String TXT_PUNCHCARD = "Heh, that's an interesting card you have there. Would you let me have that?";

    private static final String TXT_DIALOGUE3 = "Hmm? I am a badger man. There are not many of us left these days. " +
            "No offense, but your federation and its policies did not help much with that. Reproductive prohibitions, I say...";

    private static final String TXT_DIALOGUE4 = "Hmm...I do not wish " +
            "you any ill, of course. It's just that it will be difficult for us to be friends.";

    private static final String TXT_DIALOGUE5 = "Hmm...if you find any flux stone consider giving it to me. " +
            "I need it for joining metals.";

    private static final String TXT_DIALOGUE6 = "Hmm... Hmmmmm........ Eh?.";

    private static final String TXT_THANKS = "Amazing! Come back later, I think this will help us both out. ";

    private static final String TXT_TOOBAD = "I...you don't even know what it is! You can't possibly find a use for it! You slag! ";

    private static final String TXT_ANSWERY = "Yes";
    private static final String TXT_ANSWERN = "No";

    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);
        bundle.put(QUESTING, questing);
        bundle.put(SEEN, seenBefore);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        questing = bundle.getBoolean(QUESTING);
        seenBefore = bundle.getBoolean(SEEN);
    }

    @Override
    public int attackSkill(Char target) {
        // His defense value is used as his attack skill, so both rolls rest on the same number.
        return defenseSkill;
    }

    @Override
    public int damageRoll() {
        // Damage scales with maximum HP: with HT 40 the roll lies between 40/10 = 4 and 40/4 = 10,
        // since integer division truncates.
        return Random.NormalIntRange( HT / 10, HT / 4 );
    }



    @Override
    public int attackProc(Char enemy, int damage) {

        // A Mob he strikes is told to aggro on him; the damage passes through unchanged.
        if( enemy instanceof Mob)
            ((Mob)enemy).aggro(this);
        return damage;
    }





    @Override
    protected boolean act() {
        // HP is checked before anything else, so a Thatcher at zero or below dies with a null
        // source instead of taking another turn.
        if(HP <= 0){
            die(null);
            return true;
        }else{
            return super.act();
        }
    }

    @Override
    protected Char chooseEnemy() {

        Char enemy;
        // A living current enemy is kept; otherwise every hostile mob on a visible cell goes into
        // a set and one is picked at random, or null when none is visible.
        if (this.enemy == null || !this.enemy.isAlive()) {
            HashSet<Mob> enemies = new HashSet<>();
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

    public void talk() {

        GameScene.show(new WndThatcherDialogue());


    }

    @Override
    public String description() {
        return
                "A badger man, one of the few left, who runs the village store.";
    }





    private static WndBag.Listener itemSelector = new WndBag.Listener() {
        @Override
        public void onSelect(Item item) {

            // A null item means the bag closed without a choice, so nothing opens; otherwise the
            // bag is reopened through sell and given to WndShamanTrade as its parent window.
            if (item != null) {
                WndBag parentWnd = sell();
                GameScene.show(new WndShamanTrade(item, parentWnd));
            }

        }
    };

    public static WndBag sell() {
        // Returns the bag window so itemSelector can hand it on to the trade window; SHINY is the
        // bag mode used for offers.
        return GameScene.selectItem(itemSelector, WndBag.Mode.SHINY, "Make me an offer!");
    }

    public static void spawn(VillageHouse4 level) {

        final KrelminThatcher krelmin = new KrelminThatcher();
        do {
            // He is placed at cell 1175 of the house level, added to its mobs, and occupyCell
            // marks the cell as taken.
            krelmin.pos = 1175;
        } while (krelmin.pos == -1);
        level.mobs.add( krelmin );
        occupyCell( krelmin );



    }

    public void interact(){
        sprite.turnTo(pos, Dungeon.hero.pos);

        // seenBefore is saved, so the shaking greeting plays once per save; after that every
        // interaction opens WndThatcherDialogue.
        if(!seenBefore){
            Camera.main.shake(1, 3.5f);
            tell(TXT_DIALOGUE1);
            seenBefore = true;
        }else if(seenBefore){
            talk();
        }
    }



    public static void KrelminThatcherDialogue2(){
        tell(TXT_DIALOGUE2);

    }

    /**
     * Dialogue 3 to 7 all show the same Rumors.RUMOR text.
     */
    public static void KrelminThatcherDialogue3(){
        tell(Rumors.RUMOR);
    }

    public static void KrelminThatcherDialogue4(){
        tell(Rumors.RUMOR);
    }

    public static void KrelminThatcherDialogue5(){
        tell(Rumors.RUMOR);
    }

    public static void KrelminThatcherDialogue6(){
        tell(Rumors.RUMOR);
    }
    public static void KrelminThatcherDialogue7(){
        tell(Rumors.RUMOR);
    }


    private static void tell( String format, Object... args ) {
        // Each window gets a fresh KrelminThatcher as its subject, so a static caller needs no
        // placed instance.
        GameScene.show(
                new WndQuest( new KrelminThatcher() , Utils.format( format, args )));
    }



   private class Wandering implements AiState {

        @Override
        public boolean act( boolean enemyInFOV, boolean justAlerted ) {
            // Seeing an enemy switches to HUNTING aimed at its cell. Otherwise he steps away from
            // the hero, charging 1 / speed() for a step or one TICK when getFurther fails.
            if (enemyInFOV) {

                enemySeen = true;

                notice();
                state = HUNTING;
                target = enemy.pos;

            } else {

                enemySeen = false;

                int oldPos = pos;
                if (getFurther( Dungeon.hero.pos )) {

                    spend( 1 / speed() );
                    return moveSprite( oldPos, pos );

                } else {
                    spend( TICK );
                }

            }
            return true;
        }

        @Override
        public String status() {
            return Utils.format( "This %s is wandering", name );
        }
    }

}
