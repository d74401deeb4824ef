package com.dalraren.ChernogFOTMArepub.levels;

import java.util.HashMap;

/** A rectangle of cells, from left, top to right, bottom, walls included, with its doors. */
public class Room {

	public int left;
	public int top;
	public int right;
	public int bottom;

	/** The door to each room this one opens into. */
	public HashMap<Room, Door> connected = new HashMap<>();

	public static class Door {

		public enum Type {
			REGULAR
		}

		public Type type;

		public void set( Type type ) {
			this.type = type;
		}
	}
}
