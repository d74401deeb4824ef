package com.dalraren.ChernogFOTMArepub.windows;

import com.dalraren.ChernogFOTMArepub.items.Heap;

/** What lies on a cell: the top item, or only the chest or remains while they are closed. */
public class WndInfoItem extends WndOptions {

	public WndInfoItem( Heap heap ) {
		super( title( heap ), desc( heap ) );
	}

	private static String title( Heap heap ) {
		switch (heap.type) {
			case CHEST:
				return "Chest";
			case DEAD_PIRATE:
				return "Pirate's remains";
			case DEAD_KOBOLD:
				return "Kobold's remains";
			default:
				return heap.peek().name();
		}
	}

	private static String desc( Heap heap ) {
		switch (heap.type) {
			case CHEST:
				return "You won't know what is inside until you open it.";
			case DEAD_PIRATE:
			case DEAD_KOBOLD:
				return "The remains of a fallen foe. Something may be left on the body.";
			default:
				return heap.peek().info();
		}
	}
}
