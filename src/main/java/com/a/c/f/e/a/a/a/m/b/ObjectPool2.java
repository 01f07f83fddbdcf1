/*
 * Builds a new conversation button as an inner instance of the owning dialog, drawn with that
 * dialog's renderer, whenever obtain() finds no freed button to reuse.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.utils.Pool;

/** Pool of the dialog's conversation buttons. */
final class ObjectPool2 extends Pool<ItemDialog.ItemButton> {
    private final ItemDialog panel;

    ObjectPool2(final ItemDialog panel) {
        this.panel = panel;
    }

    @Override
    protected final ItemDialog.ItemButton newObject() {
        return this.panel.new ItemButton(this.panel.getRenderer());
    }
}
