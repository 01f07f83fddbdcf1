/*
 * Pool that creates list buttons on demand as inner instances of the owning list, built with that
 * list's renderer.
 */
package com.a.c.f.e.a.a.a.q.a;

import com.badlogic.gdx.utils.Pool;

final class InstancePool extends Pool {
    private ButtonList outer;

    InstancePool(ButtonList outer) {
        this.outer = outer;
    }

    @Override
    protected final Object newObject() {
        return this.outer.new ListButton(this.outer.getRenderer());
    }
}
