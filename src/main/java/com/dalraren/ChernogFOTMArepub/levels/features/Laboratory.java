/*
 * Runs the laboratory: operate stores the hero and cell and opens the lab window. Each transmute
 * call then consumes mutant stones through charge, followed by a power core through used.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.effects.particles.EnergyParticle;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.items.MutantStone;
import com.dalraren.ChernogFOTMArepub.items.shiny.PowerCore;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;
import com.dalraren.ChernogFOTMArepub.windows.WndLab;

public class Laboratory {
	
	private static Hero hero;
	private static int pos;
	
	public static void operate( Hero hero, int pos ) {
		Laboratory.hero = hero;
		Laboratory.pos = pos;
		GameScene.show(new WndLab());
	}

	public static void transmute(){

		
		charge(Dungeon.hero);
			// used runs on every transmute, with no counter, so each reaction costs one power
			// core.
			used();
	}

	public static void used(){ // consumes the power core
		// The lookup result is detached directly, so a power core must be in the backpack before
		// transmute runs.
		Item core = Dungeon.hero.belongings.getPowerCore(PowerCore.class);
		core.detach(Dungeon.hero.belongings.backpack);
		GLog.n("The reaction consumes the power core.");
	}

	public static String verify(Item item1, Item item2, Item item3){
		return null;
	}

	public static void charge( Hero hero ) {

		hero.sprite.centerEmitter().burst( EnergyParticle.FACTORY, 15 );

		Item s1, s2, s3;
		
		
		// Up to three mutant stones are taken; any lookup result that is not a MutantStone,
		// including null, is skipped rather than detached.
		s1 = hero.belongings.getMutantStone(MutantStone.class);
		s2 = hero.belongings.getMutantStone(MutantStone.class);
		s3 = hero.belongings.getMutantStone(MutantStone.class);
		
		
		if (s3 instanceof MutantStone)    s3.detach(hero.belongings.backpack);
		if (s1 instanceof MutantStone)    s1.detach(hero.belongings.backpack);
		if (s2 instanceof MutantStone)    s2.detach(hero.belongings.backpack);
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
