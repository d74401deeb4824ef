// Stand-in for the engine (headless): text wrapped at maxWidth pixels.
package com.dalraren.noosa;

public class BitmapTextMultiline extends BitmapText {

	public int maxWidth = Integer.MAX_VALUE;

	public BitmapTextMultiline( String text, float size ) {
		super( text, size );
	}

	@Override
	public void measure() {
		int perLine = Math.max( 1, maxWidth / CHAR_WIDTH );
		int lines = 0;
		int widest = 0;
		for (String paragraph : text.split( "\n", -1 )) {
			int used = 0;
			lines++;
			for (String word : paragraph.split( " " )) {
				int need = used == 0 ? word.length() : used + 1 + word.length();
				if (need > perLine && used > 0) {
					lines++;
					used = Math.min( word.length(), perLine );
				} else {
					used = Math.min( need, perLine );
				}
				widest = Math.max( widest, used );
			}
		}
		width = widest * CHAR_WIDTH;
		height = lines * LINE_HEIGHT;
	}
}
