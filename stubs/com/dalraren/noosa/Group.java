// Stand-in for the engine (headless): a gizmo holding others; later members sit on top.
package com.dalraren.noosa;

import java.util.ArrayList;

public class Group extends Gizmo {

	protected ArrayList<Gizmo> members = new ArrayList<>();

	public Gizmo add( Gizmo g ) {
		if (g.parent == this) {
			return g;
		}
		if (g.parent != null) {
			g.parent.remove( g );
		}
		members.add( g );
		g.parent = this;
		return g;
	}

	public Gizmo addToBack( Gizmo g ) {
		if (g.parent == this) {
			members.remove( g );
		} else if (g.parent != null) {
			g.parent.remove( g );
		}
		members.add( 0, g );
		g.parent = this;
		return g;
	}

	public Gizmo remove( Gizmo g ) {
		if (members.remove( g )) {
			g.parent = null;
			return g;
		}
		return null;
	}

	public Gizmo erase( Gizmo g ) {
		return remove( g );
	}

	/** A dead member of the class is revived, else a new one is built and added. */
	public Gizmo recycle( Class<? extends Gizmo> c ) {
		for (Gizmo g : members) {
			if (!g.alive && c.isInstance( g )) {
				g.revive();
				return g;
			}
		}
		try {
			return add( c.getDeclaredConstructor().newInstance() );
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** A copy of the members, safe to walk while members come and go. */
	public ArrayList<Gizmo> members() {
		return new ArrayList<>( members );
	}

	@Override
	public void update() {
		for (Gizmo g : members()) {
			if (g.exists && g.parent == this) {
				g.update();
			}
		}
	}

	@Override
	public void destroy() {
		for (Gizmo g : members()) {
			g.destroy();
		}
		members.clear();
		super.destroy();
	}
}
