package com.dalraren.ChernogFOTMArepub.scenes;

/**
 * Where a touched cell of the level goes: to the hero, or once to a listener that asked for a
 * cell.
 */
public class CellSelector {

	public interface Listener {
		void onSelect( Integer cell );
		String prompt();
	}

	public Listener listener;
	public boolean enabled = true;

	private final Listener defaultListener;

	public CellSelector( Listener defaultListener ) {
		this.defaultListener = defaultListener;
		listener = defaultListener;
	}

	public void select( int cell ) {
		if (enabled) {
			Listener l = listener;
			listener = defaultListener;
			l.onSelect( cell );
		}
	}

	/** Gives up a pending request: its listener gets null. */
	public boolean cancel() {
		if (listener != defaultListener) {
			Listener l = listener;
			listener = defaultListener;
			l.onSelect( null );
			return true;
		}
		return false;
	}
}
