package com.dalraren.ChernogFOTMArepub.windows;

/**
 * A line of a conversation: the speaker, the text and the answers. Answers are numbered from 1:
 * a click closes the window, then onSelect gets 1 for the first answer; closing it without an
 * answer (back) gives 0.
 */
public class WndDialogue extends WndOptions {

	public WndDialogue( String title, String message, String... options ) {
		super( title, message, options );
	}

	@Override
	protected void clicked( int index ) {
		onSelect( index + 1 );
	}

	@Override
	public void onBackPressed() {
		hide();
		onSelect( 0 );
	}
}
