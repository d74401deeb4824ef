/*
 * A healer NPC at a fixed cell of VillageIsland1 that keeps away from the hero, targets visible
 * hostile mobs, and offers the hero a free heal. interact() turns to the hero and opens
 * WndMayvessDialogue. The static MayvessProppDialogue3 to 7 methods instead start a chain of
 * windows in tell2, which leads to tell3's yes/no question and then to tellyes or tellno. Each
 * window's onSelect opens the next one, so the conversation's progress lives entirely in these
 * callbacks rather than in fields.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Rumors;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Bleeding;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Cripple;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Poison;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Weakness;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;
import com.dalraren.ChernogFOTMArepub.effects.Speck;
import com.dalraren.ChernogFOTMArepub.items.food.MysteryMeat;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.overworld.VillageIsland.VillageIsland1;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.sprites.WomanSprite;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.ChernogFOTMArepub.windows.DialogueWindows.WndMayvessDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndDialogue;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.utils.Random;

import java.util.HashSet;

public class MayvessPropp extends  NPC {
	{	
		name = TXT_NAME;
		spriteClass = WomanSprite.class;
		viewDistance = 8;
		baseSpeed = 0.5f;
		loot = MysteryMeat.class;
		lootChance = 1.0f;
	}
	
	/**
	 * Titles every dialogue window and is also assigned to name in the initializer.
	 */
	private static final String TXT_NAME = "Mayvess Propp";
	private static final String TXT_DIALOGUE1 = "I am Mayvess Propp. I am the village healer, unlike that new-age missionary Blais Vadim.";
	private static final String TXT_DIALOGUE2 = "Do you require healing? It's free and it won't cause open sores.";
	private static final String TXT_DIALOGUE3 = "Suit yourself, but I'll be here if you need me.";
	private static final String TXT_DIALOGUE4 = "Eye of newt and shank of toad, I prepare for thee the healing owed!";
	private static final String TXT_FAREWELL = "Come back if you need help!";
	private static final String TXT_ANSWERY = "YES";
	private static final String TXT_ANSWERN = "NO";
	private static final String TXT_ANSWER_CONTINUE = "CONTINUE";
	private static final String TXT_ANSWER_END = "END";
	
	public int attackSkill( Char target ) {
		return defenseSkill;
	}
	
	public int damageRoll() {
		// HT is not set in this class, so both bounds come from the inherited HT; for example HT
		// 20 would give 2 and 5.
		return Random.NormalIntRange(HT/10, HT/4);
	}
	
	public int attackProc( Char enemy, int damage ) {
		
		// A struck Mob is handed this NPC through aggro; the damage passes through unchanged.
		if (enemy instanceof Mob) {
			((Mob)enemy).aggro(this);
		}
		
		return damage;
	}

	
	
	@Override
	protected boolean act() {
	
		boolean result;
		// A creature at zero or negative HP dies here, and the turn is reported as handled.
		if (HP <= 0) {
			die(null);
			result = true;
		} else {
			result = super.act();
		}
		return result;
	}
	
	@Override
	protected Char chooseEnemy() {
			
		// Keeps a living target; otherwise it picks a random hostile mob on a cell marked in
		// Level.fieldOfView, or returns null when none qualify.
		if (enemy == null || !enemy.isAlive()) {
			HashSet<Mob> enemies = new HashSet<Mob>();
			for (Mob mob : Dungeon.level.mobs)
				if (mob.hostile && Level.fieldOfView[mob.pos])
					enemies.add( mob );
			return enemies.size() > 0 ? Random.element( enemies ) : null;
		}
			
		return enemy;
	}
	
	private static final HashSet<Class<?>> IMMUNITIES = new HashSet<Class<?>>();
	
	
		
	/**
	 * AI state that hands off to HUNTING as soon as an enemy is in view, and otherwise steps away
	 * from the hero each turn.
	 */
	private class Wandering implements AiState {

		@Override
		public boolean act( boolean enemyInFOV, boolean justAlerted ) {
			if (enemyInFOV) {
				
				enemySeen = true;
				
				notice();
				state = HUNTING;
				target = enemy.pos;
				
			} else {
					enemySeen = false;
						
				
					
				int oldPos = pos;
				// keeps its distance from the hero
				if (getFurther( Dungeon.hero.pos )) {	
						// With baseSpeed 0.5, if speed() returns it unchanged, a step costs 1/0.5
						// = 2 time units.
						spend( 1 / speed() ); 
						return moveSprite( oldPos,  pos );

				} else {

					// No farther cell was found, so it waits one TICK.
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

	@Override
	public void interact() {
		sprite.turnTo( pos, Dungeon.hero.pos );
		talk();
	}

	@Override
	public String description() {
		return "This sheep looks delicious.";
	}
	
	public static void spawn( VillageIsland1 level ) {
		MayvessPropp mp = new MayvessPropp();
		do {
			mp.pos = 1164;
		} while (mp.pos == -1);
		level.mobs.add( mp );
		occupyCell( mp );
		
		
	}
	
	public void talk() {
		// What this window shows and offers is decided inside WndMayvessDialogue.
		GameScene.show(new WndMayvessDialogue());
	}
	
	public static void MayvessProppDialogue3() {
		// tell ignores its arguments and calls tell2, so all five of these entry points open the
		// same greeting.
		tell( Rumors.RUMOR );
	}
	public static void MayvessProppDialogue4() {
		tell( Rumors.RUMOR );
	}
	public static void MayvessProppDialogue5() {
		tell( Rumors.RUMOR );
	}
	public static void MayvessProppDialogue6() {
		tell( Rumors.RUMOR );
	}
	public static void MayvessProppDialogue7() {
		tell( Rumors.RUMOR );
	}
	
	
	
	
	/**
	 * format and args are unused; the call only starts the tell2 chain.
	 */
	private static void tell( String format, Object...args ) {
		tell2();
	}
	private static void tell2() {
		GameScene.show(
			new WndDialogue(TXT_NAME,TXT_DIALOGUE1,TXT_ANSWER_CONTINUE){
				@Override
				protected void onSelect( int index) {
					// Index 1 moves on to the healing offer in tell3; index 0 closes with the
					// "suit yourself" line.
					if (index == 1) {
						tell3();
					} else if (index == 0) {
						GameScene.show(
								new WndDialogue(TXT_NAME,TXT_DIALOGUE3,TXT_ANSWER_END));
					}
				}
			});
	}
	private static void tell3() {
		GameScene.show(
			new WndOptions(TXT_NAME, TXT_DIALOGUE2, TXT_ANSWERY,TXT_ANSWERN){
				@Override
				protected void onSelect( int index) {
					// Index 0 is YES and leads to tellyes; index 1 is NO, which resumes the hero
					// before showing tellno.
					if (index == 0) {
						tellyes();
					} else if (index == 1) {
						Dungeon.hero.resume();
						tellno();
					} 
				}
			});
					
	}
	private static void tellyes() {
		GameScene.show(
				new WndDialogue(TXT_NAME,TXT_DIALOGUE4,TXT_ANSWER_CONTINUE){
					@Override
					protected void onSelect( int index) {
						// Only index 1 heals: HP is reset to HT and Poison, Cripple, Weakness and
						// Bleeding are detached; index 0 shows the farewell without healing.
						if (index == 1) {
							GameScene.show(
									new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
							// full heal and cure of common ailments
							Dungeon.hero.HP = Dungeon.hero.HT;
							Buff.detach(Dungeon.hero,Poison.class);
							Buff.detach(Dungeon.hero,Cripple.class);
							Buff.detach(Dungeon.hero,Weakness.class);
							Buff.detach(Dungeon.hero,Bleeding.class);
							
							// Plays a particle burst on the hero's sprite: 4 specks, started 0.4
							// apart.
							Dungeon.hero.sprite.emitter().start( Speck.factory( 0 ), 0.4f, 4 );

						} else if (index == 0) {
							GameScene.show(
									new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
						}
					}
				});
		
	}
	private static void tellno() {
		GameScene.show(
				new WndDialogue(TXT_NAME,TXT_DIALOGUE3,TXT_ANSWER_CONTINUE){
					@Override
					protected void onSelect( int index) {
						// Both choices open the same farewell window.
						if (index == 1) {
							GameScene.show(
									new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
						} else if (index == 0) {
							GameScene.show(
									new WndDialogue(TXT_NAME,TXT_FAREWELL,TXT_ANSWER_END));
						}
					}
				});
	}
				
	
	
	
	
}
