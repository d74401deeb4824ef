package com.dalraren.ChernogFOTMArepub.levels;

import com.dalraren.utils.Random;

/** Random patches over the 50x50 map, such as water. */
public class Patch {

	/**
	 * Each cell starts set with the chance given; then each pass sets a cell when most of its
	 * neighbourhood is set.
	 */
	public static boolean[] generate( float seed, int nGen ) {
		boolean[] cur = new boolean[Level.LENGTH];
		for (int i = 0; i < Level.LENGTH; i++) {
			cur[i] = Random.Float() < seed;
		}
		for (int g = 0; g < nGen; g++) {
			boolean[] next = new boolean[Level.LENGTH];
			for (int y = 0; y < Level.HEIGHT; y++) {
				for (int x = 0; x < Level.WIDTH; x++) {
					int set = 0;
					int count = 0;
					for (int dy = -1; dy <= 1; dy++) {
						for (int dx = -1; dx <= 1; dx++) {
							int nx = x + dx;
							int ny = y + dy;
							if (nx >= 0 && ny >= 0 && nx < Level.WIDTH && ny < Level.HEIGHT) {
								count++;
								if (cur[ny * Level.WIDTH + nx]) {
									set++;
								}
							}
						}
					}
					next[y * Level.WIDTH + x] = set * 2 > count;
				}
			}
			cur = next;
		}
		return cur;
	}
}
