/*
 * Models a villager corpse actor that dies on its first turn, leaving a CornelisuCorpse item and a
 * yelled last line. It also carries a quest conversation about the kobold in the sunken cave and a
 * locked door. Three static flags, helping, spoken and exit, are shared by every instance, saved
 * and restored through each instance's bundle, and cleared by reset. talk picks its path from the
 * depth, exit, spoken and Statistics.Level105Visited, and the YES or NO answer leads to tellyes or
 * tellno, which set spoken and may set exit or drop a MindKey. The static dialogue entry points
 * route through tell into the two-window tell2 and tell3 chain.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.CellEmitter;
import com.dalraren.ChernogFOTMArepub.effects.particles.ElmoParticle;
import com.dalraren.ChernogFOTMArepub.effects.particles.ShadowParticle;
import com.dalraren.ChernogFOTMArepub.items.CornelisuCorpse;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.items.keys.MindKey;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.Dungeon.LootCave1;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.ManSprite;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndAllanDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.noosa.tweeners.AlphaTweener;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class CornelisuAllanCorpse extends NPC {

	private static final String TXT_NAME = "Cornelisu Allan";
	private static final String TXT_DIALOGUE1 = "I saw a kobold wash up into the sunken cave off the pier the other day. It's too dangerous for me, but a hero like you could make short work of it.\n\n No one's been down there forever, and my gran always warned me away from it. For the safety of my children, we'd be in your debt if you'd kill it. I'm sure I can reward you with a family heirloom.\n\n If we don't root out kobolds they'll surely form an infestation and burden the village with more troubles.";
	private static final String TXT_DIALOGUE2 = "It could help you buy that sword that Krelmin recently came to possess...";

	private static final String TXT_DIALOGUEKEY = "You're back! Doubtless the kobold has been killed, but was there by any chance a locked door in that cave?";

	private static final String TXT_DIALOGUEKEYY = "Unbelievable! The treasure behind that door will save my family!";
	private static final String TXT_DIALOGUEKEYN = "Hmph. Too bad. If gran's legends was true, there would have been treasure down there.  Just as well. She always said the door was heavily trapped and would kill whoever walked past it...";

	private static final String TXT_KEY_REWARD = "I guess I should reward you. Take gran's old key. Honestly, it's the only thing of any value I have left since the pirates burned my fishing ship, THE FANCY DAN.";
	private static final String TXT_FAREWELL = "Fare thee well, Chernog.";

	private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
	private static final String TXT_ANSWER_END = "END";

	private static final String TXT_ANSWERY = "YES";
	private static final String TXT_ANSWERN = "NO";

	private static final String HELPING ="helping";
	private static final String EXIT ="exit";
	private static final String SPOKEN ="spoken";
	private static final String TXT_BLEAT = "HELLO! I am a CORNELISU ALLAN. " + Rumors.RUMOR + ".";

	{
		name = TXT_NAME;
		spriteClass = ManSprite.class;
		viewDistance = 8;
		baseSpeed = 5f;
		loot = MindKey.class;
		lootChance = 1f;
	}

	/**
	 * Static, so one value is shared by all instances; storeInBundle and restoreFromBundle write
	 * and read these under the HELPING, EXIT and SPOKEN keys.
	 */
	public static boolean helping = false;
    public static boolean spoken = false;
    public static boolean exit = false;

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle(bundle);
		bundle.put(HELPING, helping);
		bundle.put(EXIT, exit);
		bundle.put(SPOKEN, spoken);
	}
	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle(bundle);
		helping = bundle.getBoolean(HELPING);
		exit = bundle.getBoolean(EXIT);
		spoken = bundle.getBoolean(SPOKEN);
	}

	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();

	@Override
	public int attackSkill( Char target ) {
		// Uses the defense skill as its accuracy, so the two stats always match.
		return defenseSkill;
	}

	@Override
	public int damageRoll() {
		// Damage is a normal-weighted roll between a tenth and a quarter of max health; with HT 40
		// that is 4 to 10, and integer division gives a low bound of 0 for any HT under 10.
		return Random.NormalIntRange( HT / 10, HT / 4 );
	}

	@Override
	public int attackProc( Char enemy, int damage ) {
		// Hitting another mob makes that mob aggro onto this actor.
		if (enemy instanceof Mob){
			((Mob) enemy).aggro(this);
		}
		return damage;
	}

	// The corpse falls as soon as it gets a turn.
	@Override
	protected boolean act() {
		// die runs before the item throw and the turn toward the hero, so the corpse item and last
		// words appear first; spending a TICK gives the turn a time cost.
		die(this);
		throwItem();
		sprite.turnTo(pos, Dungeon.hero.pos);
		spend( TICK );
		return true;
	}

	@Override
	public void die( Object cause ) {

		super.die( cause );
		// The corpse item lands on the actor's own cell and plays its drop animation.
		Dungeon.level.drop( new CornelisuCorpse(), pos ).sprite.drop();

		yell("There goes my...life...");
	}

	@Override
	public boolean reset() {

		// Clears the shared quest flags for every instance at once, so the door question in talk
		// can be asked again.
		spoken = false;
		helping = false;
		exit = false;
		return true;
	}

	protected void flee() {
		// Each heap marked FOR_SALE on the level is destroyed with four sparks before the actor
		// removes itself and its sprite with a six-spark burst.
		for (Heap heap : Dungeon.level.heaps.values())
			if (heap.type == Heap.Type.FOR_SALE) {
				CellEmitter.get( heap.pos ).burst( ElmoParticle.FACTORY, 4 );
				heap.destroy();
			}

		destroy();

		sprite.killAndErase();
		CellEmitter.get( pos ).burst( ElmoParticle.FACTORY, 6 );
	}

	@Override
	protected Char chooseEnemy() {
		// A living current enemy is kept; only when it is null or dead is a new one chosen.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs) {
				// Candidates must be hostile and inside the level's field of view; one is picked
				// at random, and with none the result is null.
				if (mob.hostile && Level.fieldOfView[mob.pos]) {
					enemies.add(mob);
				}
			}
			return enemies.size() > 0 ? Random.element(enemies) : null;
		}

		return enemy;
	}

	public static CornelisuAllanCorpse spawnAt(int pos) {
		CornelisuAllanCorpse corpse = null;
		// Spawning only happens on a free cell, so an occupied cell makes this return null and
		// callers must check for it.
		if (findChar(pos) == null){
			corpse = new CornelisuAllanCorpse();
			corpse.pos = pos;
			corpse.state = corpse.HUNTING;
			GameScene.add(corpse, 0);
			// The sprite starts fully transparent and the tweener fades it to opaque over half a
			// second, alongside five curse shadow particles.
			corpse.sprite.alpha(0);
			corpse.sprite.parent.add( new AlphaTweener( corpse.sprite, 1, 0.5f ) );
			corpse.sprite.emitter().burst(ShadowParticle.CURSE, 5);
		}
        return corpse;
	}

	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
		talk();
	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}

    public static void spawn(LootCave1 level) {
        // Reads the exit flag held by CornelisuAllan, so this runs at depth 105 only after that
        // class's flag is set.
        if (Dungeon.depth == 105 && CornelisuAllan.exit) {
            CornelisuAllanCorpse cornelisucorpse = new CornelisuAllanCorpse();
            do {
                // The loop body sets cell 994 each pass, so the condition is false at once; the
                // corpse is then added to the level's mobs and its cell marked occupied.
                cornelisucorpse.pos = 994;
            } while (cornelisucorpse.pos == -1);
            level.mobs.add(cornelisucorpse);
            Actor.occupyCell(cornelisucorpse);
        }
    }

	public void talk() {
		// At depth 105 with exit set only a log line appears; after depth 105 has been visited and
		// before spoken is set, a YES/NO window asks about the locked door; otherwise the general
		// WndAllanDialogue opens.
		if (Dungeon.depth == 105 && exit) {
			GLog.i( "I'm dead, I'm dead, eat only home-made whole grain...eugh..." );
		} else {
			if(Statistics.Level105Visited && !spoken){
				GameScene.show(
						new WndOptions(TXT_NAME, TXT_DIALOGUEKEY, TXT_ANSWERY, TXT_ANSWERN) {
							@Override
							protected void onSelect(int index) {
								// Index 0 is YES and goes to tellyes; index 1 is NO, which resumes
								// the hero before opening tellno.
								if (index == 0) {
									tellyes();
								} else if (index == 1) {
									Dungeon.hero.resume();
									tellno();
								}
							}
						}
				);
			} else GameScene.show(new WndAllanDialogue());
		}
	}

	/**
	 * Each numbered entry passes Rumors.RUMOR to tell, which ignores its arguments and opens the
	 * same tell2 chain.
	 */
	public static void CornelisuAllanDialogue3(){
		tell( Rumors.RUMOR );
	}

	public static void CornelisuAllanDialogue4(){
		tell( Rumors.RUMOR );
	}

	public static void CornelisuAllanDialogue5(){
		tell( Rumors.RUMOR );
	}

	public static void CornelisuAllanDialogue6(){
		tell( Rumors.RUMOR );
	}

	public static void CornelisuAllanDialogue7(){
		tell( Rumors.RUMOR );
	}

	private static void tell(String format, Object...args) {
		tell2();
	}

	private static void tell2() {
        GameScene.show(
				new WndDialogue(TXT_NAME, TXT_DIALOGUE1, TXT_ANSWER_CONTINUE) {
					@Override
					protected void onSelect(int index) {
                        // Index 0 and index 1 both lead to tell3, so the second page follows the
                        // first.
                        if  (index == 1){
                            tell3();
                        } else if (index == 0){
                            tell3();
                        }
					}
				}
		);
    }

	private static void tell3() {

		GameScene.show(
				new WndDialogue(TXT_NAME, TXT_DIALOGUE2, TXT_ANSWER_END) {
					// Selecting here starts no further step, ending the chain.
					@Override
					protected void onSelect(int index) {
				}
				}
		);
}


	private static void tellyes() {

		GameScene.show(
				new WndDialogue(TXT_NAME, TXT_DIALOGUEKEYY, TXT_ANSWER_CONTINUE) {
					@Override
					protected void onSelect(int index) {
						// Index 1 shows the farewell and sets both spoken and exit, which switches
						// talk to its dead line at depth 105; index 0 shows the same farewell but
						// sets only spoken.
						if (index == 1){
							GameScene.show( new WndDialogue(
									TXT_NAME,
									TXT_FAREWELL, TXT_ANSWER_END));

							spoken = true;
							CornelisuAllanCorpse.exit = true;
							return;
						}
						if (index == 0){

							GameScene.show( new WndDialogue(
									TXT_NAME,
									TXT_FAREWELL, TXT_ANSWER_END));
							spoken = true;
						}
					}
				}
		);
	}

	private static void tellno() {

		GameScene.show(
				new WndDialogue(TXT_NAME, TXT_DIALOGUEKEYN, TXT_ANSWER_CONTINUE) {
					@Override
					protected void onSelect(int index) {
						// Index 1 shows the key reward text and drops a MindKey on the hero's
						// cell; index 0 only says farewell. Both set spoken, so talk stops asking
						// the door question.
						if (index == 1){
							GameScene.show( new WndDialogue(
									TXT_NAME,
									TXT_KEY_REWARD, TXT_ANSWER_END));
							Dungeon.level.drop( new MindKey(), Dungeon.hero.pos ).sprite.drop();
							spoken = true;
						}
						if (index == 0){

							GameScene.show( new WndDialogue(
									TXT_NAME,
									TXT_FAREWELL, TXT_ANSWER_END));
							spoken = true;
						}
					}
				}
		);
	}

	private class Wandering implements AiState {

		public boolean act( boolean enemyInFOV, boolean justAlerted ) {

			// Seeing an enemy switches to HUNTING aimed at the enemy's cell; otherwise the actor
			// tries to step further from the hero.
			if (enemyInFOV) {

				enemySeen = true;

				notice();

				state = HUNTING;
				target = enemy.pos;

			} else {

				enemySeen = false;

				int oldPos = pos;
				if (getFurther( Dungeon.hero.pos )) {

					// A successful step costs 1/speed of time, so a faster actor takes shorter
					// turns; when no step is possible a full TICK passes so the actor still uses
					// time.
					spend( 1 / speed() );
					return moveSprite( oldPos, pos );

				} else {
					spend( TICK );
				}

			}
			return true;
		}

		public String status() {
			return Utils.format( "This %s is wandering", name );
		}
	}
}
