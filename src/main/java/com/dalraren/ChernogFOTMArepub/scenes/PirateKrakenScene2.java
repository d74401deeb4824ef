/*
 * The second Kraken step shows a fortress banner under a comic zoom, with a centered > button at
 * the bottom, and shakes the camera as the scene fades in. Clicking the button or pressing back
 * switches to PirateKrakenScene3.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Chrome;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Image;

public class PirateKrakenScene2 extends PixelScene {

    private static final float LARGE_GAP = 8;
    private static final float SMALL_GAP = 2;

    private static final int WIDTH = 180;
    private static final int BTN_HEIGHT = 180;

    public static boolean noText = false;

    private Image banner;
    private float timer = 0.0f;

	/**
	 * Overrides the two-argument fade without calling the inherited version: it adds a Fader built
	 * from the given color and light flag, then calls Camera.main.shake(10, 10).
	 */
	@Override
	protected void fadeIn(int color, boolean light) {
		add( new Fader( color, light ) );
		
		Camera.main.shake(10,10);
	
	}

    @Override
    public void create() {
        super.create();

        banner = new Image("banner_fortress.png");
        add(banner);

        Camera.main.comicZoom();

        RedButton btnContinue = new RedButton(TXT_CONTINUE) {
            @Override
            protected void createChildren() {
                super.createChildren();

                // Uses the same chrome frame and createText(60) label as the other banner scenes,
                // built after the inherited children.
                bg = Chrome.get(Chrome.Type.BUTTON);
                add(bg);

                text = createText(60);
                add(text);
            }

            @Override
            protected void onClick() {
                onBackPressed();
            }
        };
        btnContinue.setSize(WIDTH, BTN_HEIGHT);
        add(btnContinue);
        // Centered horizontally: for example, a 180-wide button on a 320-wide camera sits at x =
        // 70.
        btnContinue.setPos(
                (Camera.main.width - btnContinue.width()) / 2,
                Camera.main.height - btnContinue.height());

        fadeIn();
    }

    @Override
    protected void onBackPressed() {
        Game.switchScene(PirateKrakenScene3.class);
    }

    private static final String TXT_CONTINUE = ">";

    @Override
    public void update() {
        super.update();

    }

}
