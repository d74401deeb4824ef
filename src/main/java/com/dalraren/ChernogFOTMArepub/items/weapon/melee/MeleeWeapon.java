package com.dalraren.ChernogFOTMArepub.items.weapon.melee;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.items.Item;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

import java.util.ArrayList;

/** A weapon wielded in the weapon slot. Its tier gives its damage bounds. */
public class MeleeWeapon extends Item {

	private static final float TIME_TO_EQUIP = 1f;

	public int tier;
	public float ACU;
	public float DLY;

	public int STR = 1;
	public int MIN;
	public int MAX;

	public MeleeWeapon( int tier, float acu, float dly ) {
		this.tier = tier;
		ACU = acu;
		DLY = dly;
		MIN = tier;
		MAX = (tier * tier - tier + 10) * 2;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( isEquipped( hero ) ? AC_UNEQUIP : AC_EQUIP );
		return actions;
	}

	@Override
	public boolean isEquipped( Hero hero ) {
		return hero.belongings.weapon == this;
	}

	/** Takes this into the hand: out of the backpack and into the weapon slot. */
	protected void activate( Hero hero ) {
		detachAll( hero.belongings.backpack );
		hero.belongings.weapon = this;
	}

	protected float time2equip( Hero hero ) {
		return TIME_TO_EQUIP;
	}

	@Override
	public boolean doEquip( Hero hero ) {
		if (hero.belongings.weapon == null || hero.belongings.weapon.doUnequip( hero, true )) {
			activate( hero );
			GLog.i( "You are now wielding %s.", name() );
			hero.spendAndNext( time2equip( hero ) );
			return true;
		}
		return false;
	}

	@Override
	public boolean doUnequip( Hero hero, boolean collect, boolean single ) {
		hero.belongings.weapon = null;
		if (collect && !collect( hero.belongings.backpack )) {
			Dungeon.level.drop( this, hero.pos ).sprite.drop();
		}
		return true;
	}

	/** The ranged slot's shot: this weapon strikes whoever stands on the cell. */
	public void onFastAttack( int cell ) {
	}

	/** The hero shoots this weapon from the ranged slot at the cell. */
	public void shoot( Hero hero, int cell ) {
		curUser = hero;
		onFastAttack( cell );
		hero.spendAndNext( DLY );
	}

	public int damageRoll() {
		return com.dalraren.utils.Random.NormalIntRange( MIN, MAX );
	}
}
