package com.a.c.f.e.a.a.a.y.a.a;

import com.badlogic.gdx.utils.Pool;

/** The item panel's cells, reused each time the panel rebuilds its list. */
final class CheckBoxPool extends Pool {
    private ItemPanel owner;

    CheckBoxPool(ItemPanel owner) {
        this.owner = owner;
    }

    @Override
    protected final Object newObject() {
        // Pool is used raw, so obtain returns Object and callers have to cast to ItemCell.
        return owner.new ItemCell(owner.getRenderer());
    }
}
