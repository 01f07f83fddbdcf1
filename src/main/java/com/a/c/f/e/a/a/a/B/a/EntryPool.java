/*
 * Pool producing ItemCard rows that share their holder's cell pool.
 */
package com.a.c.f.e.a.a.a.B.a;

import com.badlogic.gdx.utils.Pool;

final class EntryPool extends Pool {
    private final TextActorHolder actor;

    EntryPool(final TextActorHolder actor) {
        this.actor = actor;
    }

    @Override
    protected final Object newObject() {
        // ItemCard is inner, so it is bound to this holder.
        return this.actor.new ItemCard(this.actor.cellPool);
    }
}
