/*
 * Builds the play screen from Dungeon.level: a status line, heap sprites, one sprite per mob, the
 * hero's sprite, and a column of buttons to the right of the map. Each frame it runs the actors
 * and then refreshes the status text and every sprite's place and visibility; when Dungeon.level
 * has changed, it builds a new GameScene instead. Touches become cell indices for a CellSelector,
 * whose default listener hands the cell to the hero, while selectCell installs a listener that
 * answers one touch only. The static helpers reach the live scene through the static field, which
 * create() sets and destroy() clears.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.blobs.Blob;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.hero.Hero;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Mob;
import com.dalraren.ChernogFOTMArepub.items.Heap;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.sprites.CharSprite;
import com.dalraren.ChernogFOTMArepub.sprites.HeroSprite;
import com.dalraren.ChernogFOTMArepub.ui.QuickSlot;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.ChernogFOTMArepub.ui.SkillQuickSlot;
import com.dalraren.ChernogFOTMArepub.ui.Window;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.ChernogFOTMArepub.windows.WndBag;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.BitmapText;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Group;

/**
 * The level being played. A touched pixel is a cell: column x / 16, row y / 16. The static
 * methods act on the scene shown now, and do nothing harmful when none is.
 */
public class GameScene extends PixelScene {

	private static final int SLOT_WIDTH = 120;
	private static final int SLOT_HEIGHT = 20;

	/**
	 * Cleared in destroy() only while it still points at that instance, so a newer GameScene
	 * created before the old one is destroyed keeps its place here.
	 */
	private static GameScene scene;

	/** The level this scene shows. */
	private Level level;

	private Group heapLayer;
	private Group mobLayer;
	private BitmapText status;
	private CellSelector cellSelector;

	@Override
	public void create() {
		super.create();
		// Must come before the loops below, because the static add(Heap) and addSprite put sprites
		// into this scene's layers only through this field.
		scene = this;
		// update() compares this with Dungeon.level on every frame to notice that the hero has
		// been taken to another level.
		level = Dungeon.level;

		status = createText( 9 );
		add( status );

		heapLayer = new Group();
		add( heapLayer );
		mobLayer = new Group();
		add( mobLayer );

		// Heap is passed to the static add(Heap) below, which places the heap's sprite and puts it
		// in heapLayer.
		for (Heap heap : Dungeon.level.heaps.values()) {
			add( heap );
		}
		// Mobs only get sprites here; they are not given to Actor, unlike the static add(Mob).
		for (Mob mob : Dungeon.level.mobs) {
			addSprite( mob );
		}
		HeroSprite hero = new HeroSprite();
		// link also sets Dungeon.hero.sprite, which refresh() then moves each frame.
		hero.link( Dungeon.hero );
		mobLayer.add( hero );

		// CellSelector.select restores this listener before it calls the pending one, so every
		// touch that selectCell has not claimed ends here.
		cellSelector = new CellSelector( new CellSelector.Listener() {
			@Override
			public void onSelect( Integer cell ) {
				Hero hero = Dungeon.hero;
				// Short-circuit order matters: handle is never called for a null cell or a hero
				// who is not ready or is dead, and next() runs only when handle accepts the cell.
				if (cell != null && hero.ready && hero.isAlive() && hero.handle( cell )) {
					hero.next();
				}
			}

			@Override
			public String prompt() {
				return null;
			}
		} );

		// The backpack, the quick slots and Examine stand right of the level, so no touch on a cell hits them.
		RedButton[] slots = {
				new RedButton( "Backpack" ) {
					@Override
					protected void onClick() {
						if (Dungeon.hero.ready) {
							selectItem( null, WndBag.Mode.ALL, "Backpack" );
						}
					}
				},
				new QuickSlot( false ), new QuickSlot( true ), new SkillQuickSlot(),
				new RedButton( "Examine" ) {
					@Override
					protected void onClick() {
						if (Dungeon.hero.ready) {
							Dungeon.level.display();
						}
					}
				} };
		for (int i = 0; i < slots.length; i++) {
			// Each button is 120 by 20 and its x is Level.WIDTH * 16, just past the last map
			// column; the buttons stack downwards, so the fifth one (i = 4) starts at y = 80.
			slots[i].setRect( Level.WIDTH * CharSprite.SIZE, i * SLOT_HEIGHT, SLOT_WIDTH, SLOT_HEIGHT );
			add( slots[i] );
		}

		Dungeon.observe();
		fadeIn();
	}

	@Override
	public void update() {
		super.update();
		if (level != Dungeon.level) {
			// The hero was taken to another level: it is shown anew.
			Game.switchScene( GameScene.class );
			return;
		}
		// Actors run before refresh, so the status line and sprites show the state after this
		// frame's turns.
		Actor.process();
		refresh();
	}

	private void refresh() {
		Hero hero = Dungeon.hero;
		StringBuilder buffs = new StringBuilder();
		for (Buff buff : hero.buffs()) {
			// Buffs whose icon is negative are left out of the status line.
			if (buff.icon() >= 0) {
				buffs.append( "  " ).append( buff );
			}
		}
		// HP is clamped at 0, so a hero at -3 of 20 shows "HP 0/20".
		status.text( Dungeon.hero.name + "  HP " + Math.max( hero.HP, 0 ) + "/" + hero.HT
				+ "  gold " + Dungeon.gold + "  depth " + Dungeon.depth + buffs );
		for (Mob mob : Dungeon.level.mobs) {
			if (mob.sprite != null) {
				mob.sprite.place( mob.pos );
				mob.sprite.visible = Dungeon.visible[mob.pos];
			}
		}
		for (Heap heap : Dungeon.level.heaps.values()) {
			// A heap stays drawn on a cell the hero has visited even when it is out of sight now.
			heap.sprite.visible = Dungeon.visible[heap.pos] || Dungeon.level.visited[heap.pos];
		}
		// A dead hero's sprite is no longer moved.
		if (hero.sprite != null && hero.isAlive()) {
			hero.sprite.place( hero.pos );
		}
	}

	/** The program ends: the run is saved, unless it is over. */
	@Override
	public void pause() {
		if (Dungeon.hero.isAlive()) {
			Dungeon.saveGame();
		}
	}

	@Override
	public void destroy() {
		if (scene == this) {
			scene = null;
		}
		super.destroy();
	}

	@Override
	public void hostTouch( float x, float y ) {
		// floor rather than a plain int cast, so a slightly negative x gives -1, which the bounds
		// check rejects instead of mapping it to column 0; x = 35, y = 17 gives column 2, row 1,
		// cell WIDTH + 2.
		int col = (int)Math.floor( x / CharSprite.SIZE );
		int row = (int)Math.floor( y / CharSprite.SIZE );
		if (col >= 0 && row >= 0 && col < Level.WIDTH && row < Level.HEIGHT) {
			cellSelector.select( row * Level.WIDTH + col );
		}
	}

	@Override
	protected void onBackPressed() {
		// Hands null to a pending one-shot listener; when none is pending this does nothing, so
		// back never leaves the level.
		cellSelector.cancel();
	}

	private static void addSprite( Mob mob ) {
		CharSprite sprite;
		try {
			// Any reflective failure, such as a sprite class without an accessible no-argument
			// constructor, falls back to a plain CharSprite.
			sprite = mob.spriteClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			sprite = new CharSprite();
		}
		sprite.link( mob );
		(scene != null ? scene.mobLayer : new Group()).add( sprite );
		sprite.visible = Dungeon.visible[mob.pos];
	}

	/**
	 * Falls back to whatever scene is showing, so windows also open outside the game scene; when
	 * there is no scene at all, the window is dropped.
	 */
	public static void show( Window wnd ) {
		if (scene != null) {
			scene.add( wnd );
		} else if (Game.scene() != null) {
			Game.scene().add( wnd );
		}
	}

	public static void updateMap() {
	}

	public static void updateMap( int cell ) {
	}

	public static void afterObserve() {
		if (scene != null) {
			scene.refresh();
		}
	}

	public static void add( Mob mob ) {
		// The mob joins the level's list, the actor queue (at once, or after a delay in the
		// overload below) and the scene.
		Dungeon.level.mobs.add( mob );
		Actor.add( mob );
		addSprite( mob );
	}

	public static void add( Mob mob, float delay ) {
		Dungeon.level.mobs.add( mob );
		Actor.addDelayed( mob, delay );
		addSprite( mob );
	}

	/** Sets a blob of the current level going; one already going goes on as it is. */
	public static void add( Blob blob ) {
		Actor.add( blob );
	}

	/** Shows a heap of the current level. */
	public static void add( Heap heap ) {
		// The sprite is always placed, but it joins heapLayer only if it belongs to the heap
		// registered at its cell, so a heap that was replaced there stays hidden.
		heap.sprite.place( heap.pos );
		if (scene != null && Dungeon.level.heaps.get( heap.pos ) == heap) {
			scene.heapLayer.add( heap.sprite );
		}
	}

	public static void flash( int color ) {
	}

	/** The name of the place, shown when the hero first walks it. */
	public static void locationBanner() {
		GLog.h( "== %s ==", Dungeon.level );
	}

	public static WndBag selectItem( WndBag.Listener listener, WndBag.Mode mode, String title ) {
		WndBag wnd = new WndBag( Dungeon.hero.belongings.backpack, listener, mode, title );
		show( wnd );
		return wnd;
	}

	/**
	 * The listener answers one touch or back press, after which the default listener returns; with
	 * no scene it is never installed and never called.
	 */
	public static void selectCell( CellSelector.Listener listener ) {
		if (scene != null) {
			scene.cellSelector.listener = listener;
			GLog.i( listener.prompt() );
		}
	}

	public static void bossSlain() {
		GLog.h( "The boss is slain!" );
	}

	public static void spikeDeath() {
		GLog.n( "The spikes close in." );
	}

	/** The run is over: its cause is shown, then the start screen. */
	public static void gameOver() {
		Statistics.timesDied++;
		// The save is deleted before the story window opens, so a run that has ended cannot be
		// continued even if the window is never closed.
		Dungeon.deleteGame( Dungeon.hero.heroClass, true );
		show( new WndStory( Dungeon.resultDescription ) {
			@Override
			public void hide() {
				super.hide();
				Game.switchScene( StartScene.class );
			}
		} );
	}
}
