package com.game.client.screen.menu;

import com.a.a.a.c.Base;

/**
 * The menu screen: the stage screen that hosts the menu pages (such as the main menu page) on its stage.
 */
public final class MenuScreen extends Base {
    @Override
    protected void create() {
    }

    @Override
    protected void update(final float delta) {
    }
}
