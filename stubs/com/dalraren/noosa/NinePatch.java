// Stand-in for the engine (headless): a stretchable frame; only the asset name is kept.
package com.dalraren.noosa;

public class NinePatch extends Visual {

	public String asset;

	public NinePatch( String asset ) {
		this.asset = asset;
	}
}
