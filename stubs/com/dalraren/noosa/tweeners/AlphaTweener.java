// Stand-in for the engine (headless): moves a visual's opacity to a value over a span.
package com.dalraren.noosa.tweeners;

import com.dalraren.noosa.Visual;

public class AlphaTweener extends Tweener {

	private final Visual image;
	private final float start;
	private final float end;

	public AlphaTweener( Visual image, float alpha, float interval ) {
		super( image, interval );
		this.image = image;
		start = image.alpha();
		end = alpha;
	}

	@Override
	protected void updateValues( float progress ) {
		image.alpha( start + (end - start) * progress );
	}
}
