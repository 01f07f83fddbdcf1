/*
 * Supplies new button rows to a pool, each created as an inner instance of the owning menu panel
 * and drawn with that panel's renderer.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

    private MenuPanel owner;

    ButtonPool(MenuPanel b) {
        super();
        owner = b;
    }

    @Override
    protected final Object newObject() {
        return owner.new ButtonRow(owner.getRenderer());
    }
}
