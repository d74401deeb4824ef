/*
 * Keeps the hero's quest features in the order given; add appends a feature only when it is not
 * yet listed, so repeated calls leave one entry.
 */
package com.dalraren.ChernogFOTMArepub;

import java.util.ArrayList;

/** The quests the hero has been given. */
public class Journal {

	public enum Feature {
		GHOST( "A monster to slay" );

		public final String desc;

		Feature( String desc ) {
			this.desc = desc;
		}
	}

	public static final ArrayList<Feature> records = new ArrayList<>();

	public static void add( Feature feature ) {
		if (!records.contains( feature )) {
			records.add( feature );
		}
	}
}
