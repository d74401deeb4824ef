/*
 * Gives out a nine-patch frame for each type: button.png for BUTTON, and window.png for any other
 * type.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.noosa.NinePatch;

/** Frames for buttons and windows. */
public class Chrome {

	public enum Type {
		BUTTON,
		WINDOW
	}

	public static NinePatch get( Type type ) {
		return new NinePatch( type == Type.BUTTON ? "button.png" : "window.png" );
	}
}
