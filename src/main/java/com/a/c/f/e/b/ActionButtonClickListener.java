/*
 * Passes each click straight to the menu's onActionClicked, ignoring the event and where the click
 * landed.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionButtonClickListener extends ClickListener {
    private Menu menu;

    ActionButtonClickListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.onActionClicked();
    }
}
