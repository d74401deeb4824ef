/*
 * The two hero classes, each holding the title that Hero.className returns.
 */
package com.dalraren.ChernogFOTMArepub.actors.hero;

public enum HeroClass {

	WARRIOR( "warrior" ),
	ROGUE( "rogue" );

	private final String title;

	HeroClass( String title ) {
		this.title = title;
	}

	public String title() {
		return title;
	}
}
