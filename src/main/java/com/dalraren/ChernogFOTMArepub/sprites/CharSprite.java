package com.dalraren.ChernogFOTMArepub.sprites;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.utils.Utils;
import com.dalraren.noosa.Image;
import com.dalraren.noosa.particles.Emitter;
import com.dalraren.utils.PointF;

/**
 * The picture of a char. Headless, an animation ends at the next frame: the attack and operate
 * animations call their char back then.
 */
public class CharSprite extends Image {

	public static final int SIZE = 16;

	public Char ch;
	public boolean flipHorizontal;
	public boolean alert;

	private Runnable animationEnd;

	public void link( Char ch ) {
		this.ch = ch;
		ch.sprite = this;
		place( ch.pos );
	}

	public void place( int cell ) {
		x = (cell % Level.WIDTH) * SIZE;
		y = (cell / Level.WIDTH) * SIZE;
	}

	public void move( int from, int to ) {
		turnTo( from, to );
		place( to );
	}

	public void turnTo( int from, int to ) {
		int fx = from % Level.WIDTH;
		int tx = to % Level.WIDTH;
		if (tx > fx) {
			flipHorizontal = false;
		} else if (tx < fx) {
			flipHorizontal = true;
		}
	}

	public void attack( int cell ) {
		turnTo( ch.pos, cell );
		animationEnd = () -> ch.onAttackComplete();
	}

	public void operate( int cell ) {
		turnTo( ch.pos, cell );
		animationEnd = () -> ch.onOperateComplete();
	}

	public void die() {
		killAndErase();
	}

	public Emitter emitter() {
		return new Emitter();
	}

	public Emitter centerEmitter() {
		return new Emitter();
	}

	/** Text floating over the char: it reaches the log when there is any and the char is in sight. */
	public void showStatus( int color, String text, Object... args ) {
		if (text != null && !text.isEmpty()
				&& (ch == null || (ch.pos >= 0 && ch.pos < Level.LENGTH && Dungeon.visible[ch.pos]))) {
			GLog.i( (ch != null ? ch.name + ": " : "") + Utils.format( text, args ) );
		}
	}

	public void showAlert() {
		alert = true;
	}

	public void hideAlert() {
		alert = false;
	}

	public void flash() {
	}

	public void bloodBurstA( PointF from, int damage ) {
	}

	@Override
	public void update() {
		super.update();
		if (animationEnd != null) {
			Runnable end = animationEnd;
			animationEnd = null;
			end.run();
		}
	}
}
