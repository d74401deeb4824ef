/*
 * Runs a prisoner NPC on TowerLevel4 who talks through a chain of dialogue windows and, once
 * agreed, walks to the fixed cell 2021 and removes itself. Three static flags, spoken, helping and
 * exit, are shared by every instance and by the static dialogue methods. The dialogue sets these
 * flags, act and interact read exit, and storeInBundle and restoreFromBundle persist helping and
 * exit. Any damage or buff makes the NPC flee: it destroys FOR_SALE heaps, removes itself and
 * shatters a spawner on its start cell. reset clears this state.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.QuestGenerator;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Bleeding;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.items.AeliseSpawner;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.PirateIsland.TowerLevel4;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.AeliseSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndAeliseDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

public class AeliseSeeline extends NPC {



    /**
     * Static, so all instances and the static dialogue chain share it; once true, tell uses the
     * short spoken branch. storeInBundle does not write it.
     */
    public static boolean spoken = false;
    public static boolean helping = false;
    /**
     * When true, act walks the NPC toward cell 2021 and interact makes it flee instead of talking;
     * AeliseDialogue8 and tell9 set it.
     */
    public static boolean exit = false;

    private boolean seenBefore;
    /**
     * Per-instance guard so spawnAggro shatters the spawner at most once per NPC, even when both
     * damage and add call flee; reset clears it.
     */
    private boolean aggroSpawned = false;

    {
        name = TXT_NAME;
        spriteClass = AeliseSprite.class;

        baseSpeed = 5f;
    }
    @Override
    public void storeInBundle(Bundle bundle) {
        super.storeInBundle(bundle);

        // The static flags are written through this instance, so any instance's save carries the
        // shared values.
        bundle.put(HELPING, helping);
        bundle.put(EXIT, exit);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        // Restoring overwrites the static flags, so the loaded values apply to every instance and
        // to the dialogue methods.
        helping = bundle.getBoolean(HELPING);
        exit = bundle.getBoolean(EXIT);
    }
    @Override
    public void move(int step) {

        super.move(step);

    }

    @Override
    protected boolean getCloser( int target) {

        boolean moved = false;

        if (!rooted) {

            int step = Dungeon.findPath(this, pos, target,
                    Level.passable,
                    Level.fieldOfView);
            if (step != -1) {
                move(step);
                moved = true;
            }

        }

        return moved;
    }

    @Override
    protected boolean act() {
        // While exiting, each turn that manages a step spends 1/speed and returns the sprite move
        // result, skipping everything below.
        if(exit){
            target = 2021;

            int oldPos = pos;
            if (target != -1 && getCloser(target)) {
                spend(1 / speed());
                return moveSprite(oldPos, pos);
            }



            target = 2021;
            spend(TICK);



            // Reached only on a turn with no step; standing on 2021 there removes the NPC from the
            // level and erases its sprite.
            if(pos==2021){
                destroy();
                sprite.killAndErase();
                return true;
            }
        }
        if(exit&&Dungeon.hero.pos==2021){

        }





        // Reached when not exiting, or when exiting without a step. In the second case this
        // spend(TICK) adds to the one above, so such a turn costs 2.
        throwItem();
        sprite.turnTo( pos, Dungeon.hero.pos );
        spend( TICK );
        return true;
    }

    @Override
    public void damage(int dmg, Object src ){
        yell("For Seahazel!");
        flee();
    }

    @Override
    public void add( Buff buff ) {
        flee();
    }

    private static final String TXT_ANSWERY	= "YES";

    private static final String TXT_ANSWERN	= "NO";
    /**
     * Burns away every FOR_SALE heap on the current level with a particle burst, then removes the
     * NPC and its sprite and calls spawnAggro.
     */
    protected void flee(){
        for (Heap heap : Dungeon.level.heaps.values())
            if (heap.type == Heap.Type.FOR_SALE) {
                CellEmitter.get(heap.pos).burst(ElmoParticle.FACTORY, 4);
                heap.destroy();
            }
        destroy();
        sprite.die();
        sprite.killAndErase();
        spawnAggro();

    }



    public void spawnAggro(){
        if (!aggroSpawned) {
            // 1718 is the same cell that spawn places the NPC on.
            new AeliseSpawner().shatter(1718);
            aggroSpawned = true;
        }
    }
    @Override
    public boolean reset() {
        spoken=false;
        helping=false;
        exit=false;
        aggroSpawned =false;
        new WndAeliseDialogue().dialogueReset();

        return true;
    }

    @Override
    public String description() {
        return TXT_DESC;
    }

    private static final String TXT_WILLUHELP = "Will you help me?";

    private static final String EXIT = "exit";
    private static final String HELPING = "helping";
    /**
     * Places a new NPC on the fixed cell 1718 of the given level. The loop body runs once because
     * 1718 is never -1, then the NPC is added to mobs and its cell marked occupied.
     */
    public static void spawn( TowerLevel4 level){
        AeliseSeeline npc = new AeliseSeeline();


        do {
            npc.pos = 1718;
        } while (npc.pos == -1);

        level.mobs.add(npc);

        occupyCell( npc );

    }
    public void talk(){
        GameScene.show( new WndAeliseDialogue() );
    }
    @Override
    public void interact() {
        sprite.turnTo( pos, Dungeon.hero.pos );

        // Before exit is set a tap opens the dialogue window; afterwards a tap makes the NPC flee,
        // so the spawner is shattered on cell 1718.
        if (!exit) {

            talk();
        }else{
            flee();
        }



    }

    private static final String TXT_NAME = "Aelise Seeline";
    private static final String TXT_DESC =
            "This guy looks like a bad motherfucker.";
    private static final String TXT_DIALOGUE1 =
            "Get me out of here!";

    private static final String TXT_DIALOGUE2 =
            "Seriously, I tried to stab one of these guys.";
    private static final String TXT_DIALOGUE3 =
            "Can I help you fight for my freedom?";
    private static final String TXT_DIALOGUE4 =
            "Should I help you?";
    private static final String TXT_DIALOGUE5 =
            "Sweet.";
    private static final String TXT_DIALOGUE6 =
            "Let's mess these creeps up.";
    private static final String TXT_DIALOGUE7 =
            "I hid a kitchen knife a few days back.";

    private static final String TXT_DIALOGUE8 =
            "I'm going to gut that Exxoh guy first.";
    private static final String TXT_DIALOGUE9 =

            "That Admiral is completely insane. I think he's harmless.";
    private static final String TXT_ANSWER_CONTINUE =
            "CONTINUE";
    private static final String TXT_ANSWER_END 	=
            "END";
    private static final String TXT_DIALOGUE10 =
    "";
    private static final String TXT_DIALOGUE11 =
            "For Seahazel! For my Father!";
    private static final String TXT_DIALOGUE12 =
            "(Just give me a tap when you want me to help out)";
    private static final String TXT_DIALOGUE13 =
            "Have you changed your mind? Will you help me?";
    private static final String TXT_DIALOGUE14 =
            "GAZE UPON MY FURY!";
    /**
     * Entry points for the dialogue window, each with its own line for tell to show.
     * AeliseDialogue6 passes TXT_DIALOGUE7.
     */
    public static void AeliseDialogue1(){tell(TXT_DIALOGUE1);}
    public static void AeliseDialogue2(){tell(TXT_DIALOGUE2);}
    public static void AeliseDialogue3(){tell(TXT_DIALOGUE3);}
    public static void AeliseDialogue4(){tell(TXT_DIALOGUE4);}
    public static void AeliseDialogue5(){tell(TXT_DIALOGUE5);}
    public static void AeliseDialogue6(){tell(TXT_DIALOGUE7);}

    public static void AeliseDialogue7(){
        tell(TXT_DIALOGUE8);
    }
    /**
     * Also sets exit, so from its next act the NPC heads for cell 2021.
     */
    public static void AeliseDialogue8(){

        tell(TXT_DIALOGUE9);
        exit=true;}

    public static void AeliseDialogue14(){tell(TXT_DIALOGUE14);}
    /**
     * Shows the line passed. Before spoken, it goes on into the chain tell2 to tell9, where index
     * 1 advances and index 0 shows a closing line. After spoken, the line stands alone.
     */
    private static void tell(String format, Object ... args) {


        if(!spoken){
        GameScene.show( new WndDialogue( TXT_NAME, Utils.format( format, args ), TXT_ANSWER_CONTINUE) {
            protected void onSelect(int index) {
                if (index == 1) {
                    tell2();
                }else {
                    if(index==0){
                        GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE3, TXT_ANSWER_END) );
                    }
                }
            }
        }

            );
    }
        else if(spoken){
            // This window gets no answer label, but onSelect still maps index 1 to tell2 and index
            // 0 to an END window with TXT_DIALOGUE14.
            GameScene.show( new WndDialogue( TXT_NAME, Utils.format( format, args )) {
                protected void onSelect(int index) {
                    if (index == 1) {
                        tell2();
                    }else {
                        if(index==0){
                            GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE14, TXT_ANSWER_END) );
                        }
                    }
                }
            }

            );
        }

}


    /**
     * Each link from tell2 to tell8 follows one pattern: index 1 opens the next link, and index 0
     * closes with an END window.
     */
    private static void tell2(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE2, TXT_ANSWER_CONTINUE) {
        protected void onSelect(int index) {
            if (index == 1) {
                tell3();
            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}

    private static void tell3(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE3, TXT_ANSWER_CONTINUE) {
        protected void onSelect(int index) {
            if (index == 1) {
                tell4();
            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}
    /**
     * The only yes/no fork in the chain. YES (index 0) goes on to tell5. NO resumes the hero and
     * ends with tellno, which leaves spoken and exit unchanged, so a later tell again opens the
     * full chain.
     */
    private static void tell4(){

        GameScene.show( new WndOptions(TXT_NAME, TXT_DIALOGUE4,
                TXT_ANSWERY,
                TXT_ANSWERN){

            protected void onSelect( int index ) {
                if (index == 0) {
                    tell5();

                } else if (index == 1) {
                    Dungeon.hero.resume();
                    tellno();



                }
            }
    });}

    private static void tell5(){

        GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_CONTINUE) {
            protected void onSelect(int index) {
                if (index == 1) {
                    tell6();
                }else {
                    if(index==0){
                        GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                    }
                }
            }
        }

        );}
    private static void tell6(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE6, TXT_ANSWER_CONTINUE) {
        protected void onSelect(int index) {
            if (index == 1) {
                tell7();
            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}

    private static void tell7(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE7, TXT_ANSWER_CONTINUE) {
        protected void onSelect(int index) {
            if (index == 1) {
                tell8();
            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}

    private static void tell8(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE8, TXT_ANSWER_CONTINUE) {
        protected void onSelect(int index) {
            if (index == 1) {
                tell9();
            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}
    /**
     * Closing window for the NO answer; index 1 does nothing and index 0 shows TXT_DIALOGUE5.
     */
    private static void tellno(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE9, TXT_ANSWER_END) {
        protected void onSelect(int index) {
            if (index == 1) {

            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE5, TXT_ANSWER_END) );
                }
            }
        }
    }

    );}
    /**
     * Either choice sets helping, spoken and exit, so every later tell call takes the spoken
     * branch, and shows TXT_DIALOGUE12.
     */
    private static void tell9(){GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE11, TXT_ANSWER_END) {
        protected void onSelect(int index) {
            helping = true;
            spoken=true;
            if (index == 1) {
                GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE12, TXT_ANSWER_END) );
                exit=true;

            }else {
                if(index==0){
                    GameScene.show( new WndDialogue( TXT_NAME,TXT_DIALOGUE12, TXT_ANSWER_END) );
                    exit=true;
                }
            }
        }
    }

    );}

    /**
     * Builds a new QuestGenerator on each call. While its monster quest is unassigned,
     * Random.Int(1,4) picks a case, which logs a line and calls the matching generator; case 2
     * also marks the monster quest assigned. Otherwise a completed quest gets a congratulation and
     * monsterSlain, and an open one gets a progress prompt.
     */
    public static void quests(){
        QuestGenerator myQuestGenerator = new QuestGenerator();
        if(!myQuestGenerator.monsterQuest.questAssigned){
            switch(Random.Int(1,4)){
                case 0:
                    GLog.w("Just be yourself.");
                    break;
                case 1:
                    GLog.w("Solve this mystery.");
                    myQuestGenerator.mystery();
                    break;
                case 2:
                    GLog.w("Kill this monster.");
                    myQuestGenerator.monster();
                    myQuestGenerator.monsterQuest.questAssigned=true;
                    break;
                case 3:
                    GLog.w("Go get me this thing.");
                    myQuestGenerator.fetch();
                    break;
                case 4:
                    GLog.w("Go get me this thing.");
                    myQuestGenerator.fetch();

            }
        }
        else{
            if(myQuestGenerator.monsterQuest.questCompleted) {
                GLog.p("Congratulations! I knew I could count on you.");
                myQuestGenerator.monsterSlain();
            }
            else{
                GLog.i("How is that quest going?");
            }
        }
    }

    /**
     * Fires the zap, which spends 3, then spends 2 more, so a shot costs 5 time units in all
     * before next() passes control on.
     */
    public void onZapComplete() {

        zap();

        yell("Reloading!");

        spend(2);
        next();
    }

    private void zap() {

        spend( 3);

        if ( hit( this, enemy, true ) ) {

            // On a hit against the hero, Random.Int(2) == 0 gives a 1-in-2 chance of Bleeding set
            // to 1, before the damage roll.
            if (enemy == Dungeon.hero && Random.Int( 2 ) == 0) {
                Buff.affect( Dungeon.hero, Bleeding.class ).set( 1 );
            }

            int dmg = Random.Int( 12, 18 );

            enemy.damage( dmg, this );
            // If this damage kills the hero, the run ends through Dungeon.fail with a message
            // naming this NPC and the current depth.
            if (!enemy.isAlive() && enemy == Dungeon.hero) {
                Dungeon.fail( Utils.format( "Killed by %s on level %d",
                        Utils.indefinite( name ), Dungeon.depth ) );
            }
        } else {

            // A miss shows the target's defense verb in yellow over its sprite.
            enemy.sprite.showStatus( 0xFFFF00, enemy.defenseVerb() );

        }
    }


}
