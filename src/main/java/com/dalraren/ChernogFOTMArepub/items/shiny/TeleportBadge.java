/*
 * A single-use beacon that adds a LOOK action to the item's action list. Choosing it costs the
 * hero one time unit, plays the operate animation and a sound, switches to the interlevel scene in
 * eye-teleport mode, and removes the beacon from the backpack. Any other action falls through to
 * Shiny's handling.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.scenes.GameInterlevelScene;
import com.dalraren.ChernogFOTMArepub.sprites.ItemSprite;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.audio.Sample;

import java.util.ArrayList;

public class TeleportBadge extends Shiny {

	public static final String AC_LOOK = "LOOK";

	private final static ItemSprite.Glowing WHITE = new ItemSprite.Glowing( 0xFFFFFF );
	
	public static final float TIME_TO_USE = 1;

	{
		name = "Beacon";
		image = 46;
		unique = true;
	}

	@Override
	public ArrayList<String> actions( Hero hero ) {
		ArrayList<String> actions = super.actions( hero );
		actions.add( AC_LOOK );
		return actions;
	}

	@Override
	public void execute( Hero hero, String action ) {
		// Compares by reference against the AC_LOOK constant, so the action passed in must be that
		// same string object for this branch to run.
		if (action == AC_LOOK) {
			hero.spend( TIME_TO_USE );
			hero.busy();
			hero.sprite.operate( hero.pos );
			Sample.INSTANCE.play("snd_beacon.mp3" );

			// The mode is assigned before switchScene, so it is already in place when the
			// interlevel scene is created.
			GameInterlevelScene.mode = GameInterlevelScene.Mode.EYE_TELEPORT;
			Game.switchScene(GameInterlevelScene.class);
			// Removing the beacon from the backpack is what makes it single use.
			detach(Dungeon.hero.belongings.backpack );
		} else {
			super.execute(hero, action);
		}
	}

	@Override
	public String desc() {
		return "A teleportation beacon from the holographic interface. It can only be used once. Unless you want to die down here, you may as well use it. ";
	}

	@Override
	public boolean isUpgradable() {
		return false;
	}

	@Override
	public boolean isIdentified() {
		return true;
	}

	@Override
	public int price(){
		return 400 * quantity;
	}

}
