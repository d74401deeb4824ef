// Stand-in for the engine utils: a point.
package com.dalraren.utils;

public class PointF {

	public float x;
	public float y;

	public PointF() {
	}

	public PointF( float x, float y ) {
		this.x = x;
		this.y = y;
	}
}
