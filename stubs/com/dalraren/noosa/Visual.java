// Stand-in for the engine (headless): a gizmo with a place, a size and an opacity.
package com.dalraren.noosa;

import com.dalraren.utils.PointF;

public class Visual extends Gizmo {

	public float x;
	public float y;
	public float width;
	public float height;

	private float alpha = 1f;

	public Visual() {
	}

	public Visual( float x, float y, float width, float height ) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void alpha( float value ) {
		alpha = value;
	}

	public float alpha() {
		return alpha;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public PointF center() {
		return new PointF( x + width / 2, y + height / 2 );
	}
}
