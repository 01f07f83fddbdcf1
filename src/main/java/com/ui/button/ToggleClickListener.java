/*
 * Handles a click by hiding the menu screen's panel and showing its toggle button again.
 */
package com.ui.button;

import com.game.client.screen.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ToggleClickListener extends ClickListener {

    private MenuScreen menu;

    /**
     * The menu must not be null, because clicked reads its panel and toggle button directly.
     */
    public ToggleClickListener(MenuScreen menu) {
        super();
        this.menu = menu;
    }

    // Hides the menu panel and brings the toggle button back.
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.menuPanel.setVisible(false);
        menu.toggleButton.setVisible(true);
    }
}
