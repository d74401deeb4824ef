// Stand-in for the engine (headless): the view; shakes and zooms are only recorded.
package com.dalraren.noosa;

public class Camera {

	public static Camera main;

	public int width;
	public int height;
	public float zoom = 1f;
	public int shakes;
	public boolean comic;

	public Camera( int width, int height ) {
		this.width = width;
		this.height = height;
	}

	public void shake( float magnitude, float duration ) {
		shakes++;
	}

	public void zoom( float value ) {
		zoom = value;
	}

	public void comicZoom() {
		comic = true;
	}
}
