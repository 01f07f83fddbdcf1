package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.utils.Pool;

final class TintedButtonPool extends Pool {
    private TintedButtons owner;

    TintedButtonPool(final TintedButtons owner) {
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        return this.owner.new PooledItem(this.owner.renderer);
    }
}
