/*
 * A stackable item whose quantity is its value in coins; picking it up adds to the purse total and
 * the statistics instead of the backpack.
 */
package com.dalraren.ChernogFOTMArepub.items;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;

import java.util.ArrayList;

/** Coins: picked up, they go to the purse instead of the backpack. */
public class Gold extends Item {

	{
		name = "gold";
		image = 10;
		stackable = true;
	}

	public Gold() {
		this( 1 );
	}

	public Gold( int value ) {
		quantity = value;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		// An empty list, so gold offers no drop or throw actions.
		return new ArrayList<>();
	}

	@Override
	public boolean doPickUp( Hero hero ) {
		// Always succeeds and never calls collect, so the backpack's size is never checked.
		Dungeon.gold += quantity;
		Statistics.goldCollected += quantity;
		hero.spendAndNext( TIME_TO_PICK_UP );
		return true;
	}

	@Override
	public String name() {
		// The count always shows, even for a single coin: "1 gold".
		return quantity + " gold";
	}

	@Override
	public String desc() {
		return "A pile of " + quantity + " gold coins.";
	}
}
