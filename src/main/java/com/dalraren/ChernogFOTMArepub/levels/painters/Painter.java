package com.dalraren.ChernogFOTMArepub.levels.painters;

import com.dalraren.ChernogFOTMArepub.levels.Level;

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
}
