// Stand-in for the engine (headless): a group with a rectangle; its children are built by the
// constructor through createChildren().
package com.dalraren.noosa.ui;

import com.dalraren.noosa.Group;

public class Component extends Group {

	public float x;
	public float y;
	public float width;
	public float height;

	public Component() {
		createChildren();
	}

	protected void createChildren() {
	}

	protected void layout() {
	}

	public Component setRect( float x, float y, float width, float height ) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		layout();
		return this;
	}

	public Component setPos( float x, float y ) {
		this.x = x;
		this.y = y;
		layout();
		return this;
	}

	public Component setSize( float width, float height ) {
		this.width = width;
		this.height = height;
		layout();
		return this;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public float right() {
		return x + width;
	}

	public float bottom() {
		return y + height;
	}
}
