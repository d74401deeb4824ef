package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.items.shiny.AncientIdol;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;

/** Between levels: the hero is taken to where the mode leads, then the level is shown. */
public class GameInterlevelScene extends PixelScene {

	public enum Mode {
		NEW_GAME,
		CONTINUE,
		WORLD_MAP,
		WORLD_MAP2,
		WORLD_MAP3,
		WORLD_MAP4,
		WORLD_MAP5,
		WORLD_MAP6,
		WORLD_MAP7,
		TEMPLE1,
		TEMPLE2,
		TEMPLE3,
		TEMPLE4,
		SEAROC,
		EYE_TELEPORT,
		EXIT
	}

	public static Mode mode;

	/** In EXIT mode, the level's exit the hero takes: "depth exit", as in Dungeon's table. */
	public static String way;

	@Override
	public void create() {
		super.create();
		// Sailing to the pirates' fortress: the idol raises the kraken against its walls, and once
		// they are down the Ram lands on the pirate island; without it, once the fortress' cannons
		// have turned the Ram back, the kraken flings it home.
		if (mode == Mode.EXIT && "7 west".equals( way )) {
			if (Dungeon.hero.belongings.getItem( AncientIdol.class ) != null) {
				Game.switchScene( Statistics.Level15Visited ? PirateIslandScene.class : PirateKrakenScene1.class );
				return;
			} else if (Statistics.Level26Visited) {
				mode = Mode.WORLD_MAP;
				Game.switchScene( KrakenScene.class );
				return;
			}
		}
		if (mode == Mode.NEW_GAME) {
			// Waking takes the hero a turn, so Blais sees him stir.
			Dungeon.hero.spend( Actor.TICK );
		} else if (mode == Mode.CONTINUE) {
			// The saved run puts the hero back; no way in the table is named CONTINUE.
			Dungeon.loadGame();
		}
		arrive( this, mode == Mode.NEW_GAME ? "Waking..." : mode == Mode.CONTINUE ? "Loading..." : "Sailing...",
				mode == Mode.EXIT ? way : String.valueOf( mode ) );
	}

	/** Shows the text, takes the hero the way named in Dungeon's table, and goes to the level. */
	static void arrive( PixelScene scene, String text, String way ) {
		BitmapText title = createText( text, 9 );
		title.x = align( (Camera.main.width - title.width()) / 2 );
		title.y = align( (Camera.main.height - title.height()) / 2 );
		scene.add( title );
		Dungeon.travel( way );
		Game.switchScene( Dungeon.level != null ? GameScene.class : StartScene.class );
		scene.fadeIn();
	}
}
