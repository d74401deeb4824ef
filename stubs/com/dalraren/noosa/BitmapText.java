// Stand-in for the engine (headless): one line of text. A glyph is CHAR_WIDTH pixels wide and
// LINE_HEIGHT pixels high, whatever the size.
package com.dalraren.noosa;

public class BitmapText extends Visual {

	public static final int CHAR_WIDTH = 4;
	public static final int LINE_HEIGHT = 8;

	protected String text;
	public float size;

	public BitmapText( String text, float size ) {
		this.text = text == null ? "" : text;
		this.size = size;
		measure();
	}

	public void text( String str ) {
		text = str == null ? "" : str;
		measure();
	}

	public String text() {
		return text;
	}

	public void measure() {
		width = text.length() * CHAR_WIDTH;
		height = LINE_HEIGHT;
	}
}
