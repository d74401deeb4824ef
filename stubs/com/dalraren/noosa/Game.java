// Stand-in for the engine (headless): holds the current scene and steps it frame by frame.
// A scene switch is a request that takes effect at the next frame; the last request wins.
package com.dalraren.noosa;

public class Game {

	public static final float STEP = 1f / 60;

	public static Game instance;
	public static float elapsed;

	private static Scene scene;
	private static Class<? extends Scene> requested;

	private boolean finished;

	public Game( Class<? extends Scene> first ) {
		instance = this;
		Camera.main = new Camera( Integer.getInteger( "camera.width", 240 ),
				Integer.getInteger( "camera.height", 320 ) );
		scene = null;
		requested = first;
	}

	public static Scene scene() {
		return scene;
	}

	public static void switchScene( Class<? extends Scene> c ) {
		requested = c;
	}

	public void step() {
		elapsed = STEP;
		if (requested != null) {
			Class<? extends Scene> c = requested;
			requested = null;
			if (scene != null) {
				scene.destroy();
			}
			try {
				scene = c.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException( "cannot build " + c.getName(), e );
			}
			scene.create();
		}
		if (scene != null) {
			scene.update();
		}
	}

	/** Ends the program: the scene is paused first, so it can keep what it must. */
	public void finish() {
		if (!finished) {
			finished = true;
			if (scene != null) {
				scene.pause();
			}
		}
	}

	public boolean finished() {
		return finished;
	}
}
