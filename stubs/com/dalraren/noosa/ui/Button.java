// Stand-in for the engine (headless): a component that reacts to a click.
package com.dalraren.noosa.ui;

import com.dalraren.noosa.Host;

public class Button extends Component {

	protected void onClick() {
	}

	// Stand-in hooks for the text host.
	public void hostClick() {
		onClick();
	}

	public boolean hostContains( float px, float py ) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	/** What the host prints for this button: its texts, or its class name when it has none. */
	public String hostLabel() {
		String label = String.join( " ", Host.texts( this ) );
		return label.isEmpty() ? getClass().getSimpleName() : label;
	}
}
