package com.game.client.screen.menu;

import com.a.a.a.c.Base;
import com.a.c.f.e.b.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.WorldConstants;

/**
 * The menu screen: the stage screen that hosts the menu pages (such as the main menu page) on its stage.
 */
public final class MenuScreen extends Base {
    private MainMenuScreen page;
    /** The menu panel and the button that brings it back: closing the panel (com.ui.button.ToggleClickListener) hides the one and shows the other. */
    public Actor menuPanel;
    public Actor toggleButton;

    @Override
    protected void create() {
        page = new MainMenuScreen(getSpriteRenderer());
        page.setSize(WorldConstants.scaledWidth, WorldConstants.scaledHeight);
        page.setVisible(false);
        getStage().addActor(page);
    }

    @Override
    protected void update(final float delta) {
        page.update(delta);
    }

    /** Each time the menu shows, its page is shown again (refilled). */
    @Override
    protected void onShow() {
        page.setVisible(true);
    }

    @Override
    protected void onHide() {
        page.setVisible(false);
    }
}
