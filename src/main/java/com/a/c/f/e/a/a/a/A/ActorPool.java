/*
 * Pool that, when no free instance is left, creates a fresh Item of the owning ItemList with blank
 * text and that list's renderer.
 */
package com.a.c.f.e.a.a.a.A;

import com.badlogic.gdx.utils.Pool;

final class ActorPool extends Pool {
    private ItemList owner;

    @Override
    protected final Object newObject() {
        return this.owner.new Item("", this.owner.getRenderer());
    }

    ActorPool(final ItemList owner) {
        super();
        this.owner = owner;
    }
}
