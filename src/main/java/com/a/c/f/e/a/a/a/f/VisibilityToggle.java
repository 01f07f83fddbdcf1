/*
 * Click listener that makes the close button of the opener's owning menu visible.
 */
package com.a.c.f.e.a.a.a.f;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VisibilityToggle extends ClickListener {
    private ItemMenu menu;
    private ItemMenu.Opener opener;

    VisibilityToggle(ItemMenu.Opener opener, ItemMenu menu) {
        this.opener = opener;
        this.menu = menu;
    }

    // Shows the widget of the menu that encloses the opener.
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Reaches the button through opener.owner rather than the stored menu, and only ever sets
        // it visible, never hiding it again.
        opener.owner.closeButton.setVisible(true);
    }
}
