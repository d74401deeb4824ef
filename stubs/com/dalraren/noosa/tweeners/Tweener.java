// Stand-in for the engine (headless): changes something over a span of seconds, then removes
// itself from its parent.
package com.dalraren.noosa.tweeners;

import com.dalraren.noosa.Game;
import com.dalraren.noosa.Gizmo;

public abstract class Tweener extends Gizmo {

	public Gizmo target;
	public float interval;
	protected float elapsed;

	public Tweener( Gizmo target, float interval ) {
		this.target = target;
		this.interval = interval;
	}

	@Override
	public void update() {
		elapsed += Game.elapsed;
		if (elapsed >= interval) {
			updateValues( 1 );
			killAndErase();
		} else {
			updateValues( elapsed / interval );
		}
	}

	protected abstract void updateValues( float progress );
}
