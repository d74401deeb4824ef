package com.dalraren.ChernogFOTMArepub.levels.painters;

import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.levels.Room;

/** Paints tiles onto a level's map. */
public class Painter {

	public static void set( Level level, int cell, int value ) {
		level.map[cell] = value;
	}

	public static void fill( Level level, int x, int y, int w, int h, int value ) {
		for (int j = 0; j < h; j++) {
			for (int i = 0; i < w; i++) {
				level.map[(y + j) * Level.WIDTH + x + i] = value;
			}
		}
	}

	public static void fill( Level level, Room room, int value ) {
		fill( level, room, 0, value );
	}

	/** Fills the room's rectangle shrunk by the margin on each side. */
	public static void fill( Level level, Room room, int margin, int value ) {
		fill( level, room.left + margin, room.top + margin,
				room.right - room.left + 1 - margin * 2, room.bottom - room.top + 1 - margin * 2, value );
	}
}
