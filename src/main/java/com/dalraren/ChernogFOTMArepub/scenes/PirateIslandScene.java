/*
 * Shows a title banner under a comic zoom, with a single > button centered along the bottom edge.
 * Clicking the button or pressing back sets EastInterlevelScene's mode to PIRATE1EAST and switches
 * to that scene.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Chrome;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Image;

public class PirateIslandScene extends PixelScene {

    private static final float LARGE_GAP = 8;
    private static final float SMALL_GAP = 2;

    private static final int WIDTH = 180;
    private static final int BTN_HEIGHT = 180;

    public static boolean noText = false;

    private Image banner;
    private float timer = 0.0f;

    @Override
    public void create() {
        super.create();

        banner = new Image("banner_title.png");
        add(banner);

        Camera.main.comicZoom();

        RedButton btnContinue = new RedButton(TXT_CONTINUE) {
            @Override
            protected void createChildren() {
                super.createChildren();

                // After the inherited children are made, the button's background is replaced with
                // a Chrome BUTTON frame and its label with text from createText(60).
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
        // x = (camera width − 180) / 2 centers the 180-wide button, and y puts its bottom on the
        // screen's bottom edge.
        btnContinue.setPos(
                (Camera.main.width - btnContinue.width()) / 2,
                Camera.main.height - btnContinue.height());

        fadeIn();
    }

    @Override
    protected void onBackPressed() {
        // The mode is assigned before the switch, so it is already set when EastInterlevelScene is
        // created.
        EastInterlevelScene.mode = EastInterlevelScene.Mode.PIRATE1EAST;
        Game.switchScene(EastInterlevelScene.class);
    }

    private static final String TXT_CONTINUE = ">";

    @Override
    public void update() {
        super.update();

    }

}
