/*
 * A skill item with no menu actions of its own; doEquip toggles the Leap buff on the hero and
 * charges HP each time. The first activation fires the hero's attack skill and grants Leap for 1
 * time unit. Activating while Leap is still present logs a warning and removes it instead.
 */
package com.dalraren.ChernogFOTMArepub.items.skills;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Leap;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

import java.util.ArrayList;

public class LeapAttack extends Item {
	
	{
			name = "leap attack skill ";
			image = 77;
			unique = true;
	}

	public LeapAttack(){
		this(1);
	}

	/**
	 * Sets the stack size directly; the no-argument constructor passes 1.
	 */
	public LeapAttack( int number ){
		super();
		quantity = number;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		// A fresh empty list, so the item offers no inventory actions.
		return new ArrayList<String>();
	}

	public boolean doEquip( Hero hero ) {
		// Costs 5 HP on every use, but never the last one.
		Dungeon.hero.HP = Math.max( 1, Dungeon.hero.HP - 5 );
		final Buff buff = hero.buff( Leap.class );
		if(buff instanceof Leap){
			GLog.w("Everything is spinning around you!");
			doUnequip();
		} else {
			hero.attackSkill();
			Buff.affect( hero, Leap.class, 1f );
		}
		return true;
	}
	
	/**
	 * Detaches Leap from Dungeon.hero and always reports success.
	 */
	public boolean doUnequip( ) {
		Buff.detach(Dungeon.hero, Leap.class);
		return true;
	}
	
	@Override
	public boolean isIdentified() {
	return true;
}    
	
	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
    	public String info() {
        	return "When activated, you leap at an enemy up to four cells away and strike it.";
    	}
}
