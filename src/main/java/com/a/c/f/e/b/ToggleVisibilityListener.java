/*
 * Click handler that sets the visibility of a MenuPanel's label and icon each time it is clicked.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleVisibilityListener extends ClickListener {
    private MenuPanel button;

    ToggleVisibilityListener(MenuPanel b) {
        super();
        button = b;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Both flags are constant expressions, so every click applies the same state.
        button.label.setVisible((0x599a ^ 0x599b) != 0);
        button.icon.setVisible((0x5baa ^ (int) -7333979995942921302L) != 0);
    }
}
