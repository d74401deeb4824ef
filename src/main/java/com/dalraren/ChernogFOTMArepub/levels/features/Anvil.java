/*
 * Drives the anvil: operate stores the hero and cell and opens the anvil window, and transmute
 * forges items from backpack contents. transmute also counts its calls and refreshes the anvil's
 * map tile on the fifth. charge uses the first recipe that matches: a sword slug becomes a
 * hiltless blade. A hiltless blade with a hilt and a ruby, sapphire, emerald or smooth stone
 * becomes the matching sword. Each new item goes into the backpack, or is dropped on the hero's
 * cell if collecting it fails.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.effects.particles.EnergyParticle;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.shiny.Emerald;
import com.dalraren.ChernogFOTMArepub.items.shiny.Hilt;
import com.dalraren.ChernogFOTMArepub.items.shiny.Ruby;
import com.dalraren.ChernogFOTMArepub.items.shiny.Sapphire;
import com.dalraren.ChernogFOTMArepub.items.shiny.SmoothStone;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.EmeraldSword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.HiltlessBlade;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.RubySword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.SapphireSword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.SmoothSword;
import com.dalraren.ChernogFOTMArepub.items.weapon.melee.SwordSlug;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndAnvil;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;

public class Anvil {

	/**
	 * Counts transmute calls over the whole run; it is static, so every anvil shares it.
	 */
	private static int count = 0;
	
	private static Hero hero;
	private static int pos;
	
	public static void operate( Hero hero, int pos ) {
		// Stored statically because used and the item selector take no parameters to receive them.
		Anvil.hero = hero;
		Anvil.pos = pos;
		GameScene.show(new WndAnvil());
	}

	public static void transmute(){

		
		charge(Dungeon.hero);
		count++;
		// Uses equality, not at-least, so the map refresh happens once, on the fifth call; later
		// calls leave count above 5 with no effect.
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

		// The slug recipe is checked first, so a hero holding a slug plus a blade and gem only
		// turns the slug into a blade on this call.
		if (Dungeon.hero.belongings.getItem(SwordSlug.class) != null) {
			Item slug = hero.belongings.getItem(SwordSlug.class);
			slug.detach(hero.belongings.backpack);


			HiltlessBlade blade = new HiltlessBlade();
			// collect returning false means the item did not go into the backpack, so it is
			// dropped on the hero's cell instead.
			if( !blade.collect( hero.belongings.backpack )) {
				Dungeon.level.drop(blade, hero.pos).sprite.drop();
			}
			GLog.i( "You get ye blade. This metal is curiously sharp, even without grinding..." );
			
			
		} else if (Dungeon.hero.belongings.getItem(Ruby.class) != null && Dungeon.hero.belongings.getItem(HiltlessBlade.class) != null) {
			Item oBlade = hero.belongings.getItem(HiltlessBlade.class);
			Item effectiveHilt = hero.belongings.getItem(Hilt.class);
			Item effectiveGem = hero.belongings.getItem(Ruby.class);

			// The instanceof tests also reject null, so a missing hilt stops the forge before any
			// item is detached.
			if (oBlade instanceof HiltlessBlade && effectiveHilt instanceof Hilt && effectiveGem instanceof Ruby) {

			    // The three inputs are detached only after all of them were found, so a partial
			    // recipe takes nothing from the backpack.
			    oBlade.detach(hero.belongings.backpack);
			    effectiveHilt.detach(hero.belongings.backpack);
				effectiveGem.detach(hero.belongings.backpack);
				RubySword rubySword = new RubySword();
				if( !rubySword.collect( hero.belongings.backpack )) {
					Dungeon.level.drop(rubySword, hero.pos).sprite.drop();
				}
				GLog.i( "You get...a big ol Ogrian Sword with a ruby!" );
			}
			
		} else if (Dungeon.hero.belongings.getItem(Sapphire.class) != null && Dungeon.hero.belongings.getItem(HiltlessBlade.class) != null) {
			Item oBlade = hero.belongings.getItem(HiltlessBlade.class);
			Item effectiveHilt = hero.belongings.getItem(Hilt.class);
			Item effectiveGem = hero.belongings.getItem(Sapphire.class);

			if (oBlade instanceof HiltlessBlade && effectiveHilt instanceof Hilt && effectiveGem instanceof Sapphire) {

			    oBlade.detach(hero.belongings.backpack);
			    effectiveHilt.detach(hero.belongings.backpack);
				effectiveGem.detach(hero.belongings.backpack);
				SapphireSword sapphireSword = new SapphireSword();
				if( !sapphireSword.collect( hero.belongings.backpack )) {
					Dungeon.level.drop(sapphireSword, hero.pos).sprite.drop();
				}
				GLog.i( "You get...a big ol Ogrian Sword with a sapphire!" );
			}
		
		} else if (Dungeon.hero.belongings.getItem(Emerald.class) != null && Dungeon.hero.belongings.getItem(HiltlessBlade.class) != null) {
			Item oBlade = hero.belongings.getItem(HiltlessBlade.class);
			Item effectiveHilt = hero.belongings.getItem(Hilt.class);
			Item effectiveGem = hero.belongings.getItem(Emerald.class);

			if (oBlade instanceof HiltlessBlade && effectiveHilt instanceof Hilt && effectiveGem instanceof Emerald) {

			    oBlade.detach(hero.belongings.backpack);
			    effectiveHilt.detach(hero.belongings.backpack);
				effectiveGem.detach(hero.belongings.backpack);
				EmeraldSword emeraldSword = new EmeraldSword();
				if( !emeraldSword.collect( hero.belongings.backpack )) {
					Dungeon.level.drop(emeraldSword, hero.pos).sprite.drop();
				}
				GLog.i( "You get...a big ol Ogrian Sword with an emerald!" );
			}
			
		} else if (Dungeon.hero.belongings.getItem(SmoothStone.class) != null && Dungeon.hero.belongings.getItem(HiltlessBlade.class) != null) {
			Item oBlade = hero.belongings.getItem(HiltlessBlade.class);
			Item effectiveHilt = hero.belongings.getItem(Hilt.class);
			Item effectiveGem = hero.belongings.getItem(SmoothStone.class);

			if (oBlade instanceof HiltlessBlade && effectiveHilt instanceof Hilt && effectiveGem instanceof SmoothStone) {

			    oBlade.detach(hero.belongings.backpack);
			    effectiveHilt.detach(hero.belongings.backpack);
				effectiveGem.detach(hero.belongings.backpack);
				SmoothSword stoneSword = new SmoothSword();
				if( !stoneSword.collect( hero.belongings.backpack )) {
					Dungeon.level.drop(stoneSword, hero.pos).sprite.drop();
				}
				GLog.i( "You get...a big ol Ogrian Sword with a big big thirst for human blood!" );
			}
			
		} else {
			// Reached when there is no slug and no blade paired with one of the four gems.
			GLog.n("No sword for you");
		}
	}
	
	/**
	 * Casts the chosen item using the hero and cell that operate stored; a null selection is
	 * ignored.
	 */
	private static final WndBag.Listener itemSelector = new WndBag.Listener() {
		@Override
		public void onSelect( Item item ) {
			if (item != null) {
				item.cast(hero,pos);
			}
		}
	};
}
