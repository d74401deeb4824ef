/*
 * Shows the final panel: a banner image, a comic zoom on the main camera, and one large THE END
 * button anchored to the bottom-right corner. Clicking the button and pressing back both switch to
 * StartScene.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Chrome;
import com.dalraren.ChernogFOTMArepub.ui.RedButton;
import com.dalraren.noosa.Camera;
import com.dalraren.noosa.Game;
import com.dalraren.noosa.Image;

public class EndPanelScene extends PixelScene {

    private static final float LARGE_GAP = 8;
    private static final float SMALL_GAP = 2;

    private static final int WIDTH = 260;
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
        // Runs after setSize, so width() and height() return 260 and 180; x = camera width − 260
        // puts the button's right edge on the screen edge, and y does the same for the bottom.
        btnContinue.setPos(
                Camera.main.width - btnContinue.width(),
                Camera.main.height - btnContinue.height());

        fadeIn();
    }

    @Override
    protected void onBackPressed() {
        Game.switchScene(StartScene.class);
    }

    private static final String TXT_CONTINUE = "THE END";

    @Override
    public void update() {
        super.update();

    }

}
