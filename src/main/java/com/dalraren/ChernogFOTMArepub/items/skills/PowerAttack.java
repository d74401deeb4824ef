/*
 * A skill item that toggles the Power buff on the hero, charging HP and one time unit on every
 * activation. The first activation fires the hero's attack skill and grants Power for 4 time
 * units. Activating again while Power is still present logs a warning and removes the buff
 * instead. The empty action list leaves the item with no menu actions of its own.
 */
package com.dalraren.ChernogFOTMArepub.items.skills;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Power;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

import java.util.ArrayList;

public class PowerAttack extends Item {
	
	{
			name = "power attack skill ";
			image = 79;
			unique = true;
	}

	public PowerAttack(){
		this(1);
	}

	public PowerAttack( int number ){
		super();
		quantity = number;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		return new ArrayList<String>();
	}

	public boolean doEquip( Hero hero ) {
		// Costs 5 HP on every use, but never the last one.
		Dungeon.hero.HP = Math.max( 1, Dungeon.hero.HP - 5 );
		// Runs before the buff check, so cancelling an active Power still costs a turn, unlike the
		// Leap and Whirlwind skills.
		Dungeon.hero.spendAndNext( 1f );
		final Buff buff = hero.buff( Power.class );
		if(buff instanceof Power){
			GLog.w("Everything is spinning around you!");
			doUnequip();
		} else {
			hero.attackSkill();
			// A duration of 4, the longest of the three skill buffs.
			Buff.affect( hero, Power.class, 4f );
		}
		return true;
	}
	
	/**
	 * Removes Power from Dungeon.hero and always returns true.
	 */
	public boolean doUnequip( ) {
		Buff.detach(Dungeon.hero, Power.class);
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
        	return "When activated, your attacks will deal considerably more damage.";
    	}
}
