package com.dalraren.ChernogFOTMArepub.actors.buffs;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;

/** A lasting effect on a char; it acts on its own clock while attached. */
public class Buff extends Actor {

	public Char target;

	/** A plain buff does nothing on its own: it only marks its target. */
	@Override
	public boolean act() {
		diactivate();
		return true;
	}

	public boolean attachTo( Char target ) {
		this.target = target;
		target.add( this );
		return target.buffs().contains( this );
	}

	public void detach() {
		if (target != null) {
			target.remove( this );
		}
	}

	public int icon() {
		return -1;
	}

	public static <T extends Buff> T affect( Char target, Class<T> buffClass ) {
		T buff = target.buff( buffClass );
		if (buff != null) {
			return buff;
		}
		try {
			buff = buffClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
		buff.attachTo( target );
		return buff;
	}

	/** As affect; the buff's next act comes after the duration. */
	public static <T extends Buff> T affect( Char target, Class<T> buffClass, float duration ) {
		T buff = affect( target, buffClass );
		if (buff != null) {
			buff.spend( duration );
		}
		return buff;
	}

	/** As affect; the buff lasts at least the duration from now. */
	public static <T extends Buff> T prolong( Char target, Class<T> buffClass, float duration ) {
		T buff = affect( target, buffClass );
		if (buff != null) {
			buff.postpone( duration );
		}
		return buff;
	}

	public static void detach( Char target, Class<? extends Buff> cl ) {
		Buff buff = target.buff( cl );
		if (buff != null) {
			buff.detach();
		}
	}
}
