/*
 * Pool that, whenever it holds no free instance, creates a new ItemRow as an inner object of its
 * ActionPanel, using the panel's renderer.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.utils.Pool;

final class TintedButtonPool extends Pool {
    private ActionPanel owner;

    TintedButtonPool(final ActionPanel owner) {
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        return this.owner.new ItemRow(this.owner.getRenderer());
    }
}
