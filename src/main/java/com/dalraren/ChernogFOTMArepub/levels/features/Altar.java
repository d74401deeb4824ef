/*
 * Handles a forge fire in three steps. First, operate picks a window from the stoked flag, the
 * hero's fuel and the current depth. Then transmute, run once per forging, takes life force from
 * the hero. On the fifth transmute call, the map tile at the stored position is refreshed. The
 * hero and position that operate stores are read later by used and by the item selector, so
 * operate must run before either of them.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.effects.particles.EnergyParticle;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.LifeForce;
import com.dalraren.ChernogFOTMArepub.items.ShinyFuel;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;
import com.dalraren.ChernogFOTMArepub.windows.WndForge;
import com.dalraren.ChernogFOTMArepub.windows.WndForgeStoker;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;

public class Altar {

	private static final String TEXT = "This fire is not yet hot enough to forge";
	private static final String VILLAGE_TEXT = "A merry blaze crackles in the hearth.";
	private static final String CULTIST_TEXT = "Even the fire here feels wrong.";

	private static int count = 0;
	/**
	 * Public so other code can set it; while it is false, operate never opens the forge window.
	 */
	public static boolean forgeStoked = false;
	
	private static Hero hero;
	private static int pos;
	
	public static void operate( Hero hero, int pos ) {
		// The checks run in order: a stoked forge wins over carried fuel, and the depth messages
		// show only when neither holds.
		if (forgeStoked) {
			Altar.hero = hero;
			Altar.pos = pos;
			GameScene.show(new WndForge());
		} else if (Dungeon.hero.belongings.getItem(ShinyFuel.class) != null) {
			GameScene.show(new WndForgeStoker());
		} else if (Dungeon.depth == 46) {
		GameScene.show( new WndStory( VILLAGE_TEXT ) );
		} else if (Dungeon.depth == 25) {
		GameScene.show( new WndStory( CULTIST_TEXT ) );
		} else {
		GameScene.show( new WndStory( TEXT ) );
		}
	}

	public static void transmute(){

		charge(Dungeon.hero);
		// count is static and is only ever incremented, so only the fifth call in the whole run
		// reaches used; later calls push it past 5 and do nothing more.
		count++;
		if (count == 5){
			used();
		}
	}

	public static void used(){
		GameScene.updateMap( pos );
	}

	public static String verify(Item item1, Item item2, Item item3){
		return null;
	}

	public static void charge( Hero hero ) {

		hero.sprite.centerEmitter().burst( EnergyParticle.FACTORY, 15 );

		Item s1, s2, s3;
		
		
		// Three lookups for LifeForce are made; each result is detached only if it is a LifeForce,
		// so a null lookup is skipped.
		s1 = hero.belongings.getSoul(LifeForce.class);
		s2 = hero.belongings.getSoul(LifeForce.class);
		s3 = hero.belongings.getSoul(LifeForce.class);
		
		
		if (s3 instanceof LifeForce)    s3.detach(hero.belongings.backpack);
		if (s1 instanceof LifeForce)    s1.detach(hero.belongings.backpack);
		if (s2 instanceof LifeForce)    s2.detach(hero.belongings.backpack);
	}
	
		private static final WndBag.Listener itemSelector = new WndBag.Listener() {
			@Override
			public void onSelect( Item item ) {
				if (item != null) {
					item.cast(hero,pos);
				}
			}
		};

}
