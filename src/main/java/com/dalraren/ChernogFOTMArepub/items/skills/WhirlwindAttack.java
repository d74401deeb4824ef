/*
 * A skill item that toggles the Whirlwind buff on the hero and charges HP on every activation. The
 * first activation fires the hero's attack skill and grants Whirlwind for 2 time units. Activating
 * again while Whirlwind is still present logs a warning and detaches it instead of attacking. The
 * empty action list leaves the item with no menu actions of its own.
 */
package com.dalraren.ChernogFOTMArepub.items.skills;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Whirlwind;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

import java.util.ArrayList;

public class WhirlwindAttack extends Item {
	
	{
			name = "whirlwind attack skill ";
			image = 78;
			unique = true;
	}

	public WhirlwindAttack(){
		this(1);
	}

	public WhirlwindAttack( int number ){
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
		// Checked after the HP cost, so cancelling an active Whirlwind still costs 5 HP.
		final Buff buff = hero.buff( Whirlwind.class );
		if(buff instanceof Whirlwind){
			GLog.w("Everything is spinning around you!");
			doUnequip();
		} else {
			hero.attackSkill();
			// A duration of 2, between Leap's 1 and Power's 4.
			Buff.affect( hero, Whirlwind.class, 2f );
		}
		return true;
	}
	
	/**
	 * Always returns true whether or not a Whirlwind buff was present.
	 */
	public boolean doUnequip( ) {
		Buff.detach(Dungeon.hero, Whirlwind.class);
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
        	return "When activated, your attacks will slash all surrounding enemies.";
    	}
}
