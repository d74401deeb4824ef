/*
 * Adds a PLAY action to the actions Item offers. Choosing it sets the static Perform.ides flag,
 * logs a line and spends TIME_TO_PLAY of the hero's time. Any other action is passed on to Item.
 */
package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.music.Perform;
import com.dalraren.ChernogFOTMArepub.utils.GLog;

import java.util.ArrayList;

/** Blais Vadim's Ogrian lyre: playing it sets Perform.ides. */
public class Lyre extends Item {

	public static final String AC_PLAY = "PLAY";

	private static final float TIME_TO_PLAY = 1f;

	{
		name = "Ogrian lyre";
		image = 132;
		unique = true;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( AC_PLAY );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {
		if (action.equals( AC_PLAY )) {
			// The flag is static and shared. Nothing here clears it, so playing again leaves it
			// set.
			Perform.ides = true;
			GLog.i( "You play the old Ogrian song on the lyre." );
			hero.spendAndNext( TIME_TO_PLAY );
		} else {
			super.execute( hero, action );
		}
	}

	@Override
	public String desc() {
		return "An old Ogrian lyre. Its strings still hold a tune.";
	}
}
