// Stand-in for the engine (headless): a picture; only the asset name is kept.
package com.dalraren.noosa;

public class Image extends Visual {

	public String asset;

	public Image() {
	}

	public Image( String asset ) {
		this.asset = asset;
	}
}
