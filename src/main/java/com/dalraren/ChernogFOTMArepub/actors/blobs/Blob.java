package com.dalraren.ChernogFOTMArepub.actors.blobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.utils.Bundle;

/**
 * A cloud on the current level: an amount on each cell that spreads to the open cells round it
 * and thins out, turn by turn. Each level keeps one blob of a kind.
 */
public class Blob extends Actor {

	private static final String CUR = "cur";

	public int volume = 0;
	public int[] cur = new int[Level.LENGTH];
	protected int[] off = new int[Level.LENGTH];

	@Override
	protected boolean act() {
		spend( TICK );
		if (volume > 0) {
			evolve();
			int[] swap = cur;
			cur = off;
			off = swap;
			volume = 0;
			for (int cell = 0; cell < Level.LENGTH; cell++) {
				volume += cur[cell];
				if (cur[cell] > 0) {
					affect( cell );
				}
			}
		}
		return true;
	}

	/** Into off: each open cell gets the mean of itself and its open neighbours, less one. */
	protected void evolve() {
		for (int cell = 0; cell < Level.LENGTH; cell++) {
			int sum = cur[cell];
			int count = 1;
			for (int n : Level.NEIGHBOURS4) {
				int next = cell + n;
				if (next >= 0 && next < Level.LENGTH && Level.adjacent( cell, next ) && !Level.solid[next]) {
					sum += cur[next];
					count++;
				}
			}
			off[cell] = Level.solid[cell] ? 0 : Math.max( sum / count - 1, 0 );
		}
	}

	/** What the blob does on a cell it lies on, once a turn. */
	protected void affect( int cell ) {
	}

	/** Adds the amount on the cell to the current level's blob of the kind, made if it has none. */
	@SuppressWarnings("unchecked")
	public static <T extends Blob> T seed( int cell, int amount, Class<T> type ) {
		T blob = (T)Dungeon.level.blobs.get( type );
		if (blob == null) {
			try {
				blob = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				return null;
			}
			Dungeon.level.blobs.put( type, blob );
		}
		blob.cur[cell] += amount;
		blob.volume += amount;
		return blob;
	}

	@Override
	public void storeInBundle( Bundle bundle ) {
		super.storeInBundle( bundle );
		bundle.put( CUR, cur );
	}

	@Override
	public void restoreFromBundle( Bundle bundle ) {
		super.restoreFromBundle( bundle );
		cur = bundle.getIntArray( CUR );
		for (int amount : cur) {
			volume += amount;
		}
	}
}
