/*
 * Pools ButtonItem rows for one ItemListPanel; when obtain() finds no free row, it builds one with
 * the panel's skin.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.badlogic.gdx.utils.Pool;

final class ButtonItemPool extends Pool {
    private ItemListPanel panel;

    ButtonItemPool(ItemListPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final Object newObject() {
        // Uses an inner-class creation because ButtonItem belongs to a panel instance.
        return this.panel.new ButtonItem(this.panel.skin);
    }
}
