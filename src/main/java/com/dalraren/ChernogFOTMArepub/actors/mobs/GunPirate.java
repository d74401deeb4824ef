package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;

/** A pirate with a gun: he shoots whoever he sees, then reloads. */
public class GunPirate extends Pirate {

	{
		name = "gun pirate";
	}

	@Override
	protected boolean canAttack( Char enemy ) {
		return Level.fieldOfView[enemy.pos];
	}

	/** A seen shot lands when the aim has played; an unseen one at once. */
	@Override
	protected boolean doAttack( Char enemy ) {
		if (Dungeon.visible[pos]) {
			sprite.attack( enemy.pos );
			return false;
		}
		onZapComplete();
		return true;
	}

	@Override
	public void onAttackComplete() {
		onZapComplete();
	}

	/** A hunting gun pirate on the cell; null when the cell is taken. */
	public static GunPirate spawnAt( int pos ) {
		if (Actor.findChar( pos ) != null) {
			return null;
		}
		GunPirate pirate = new GunPirate();
		pirate.pos = pos;
		pirate.state = pirate.HUNTING;
		GameScene.add( pirate, 0 );
		return pirate;
	}
}
