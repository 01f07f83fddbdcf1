/*
 * Plain holder of a label, owning registry, key and slot, whose private constructor means
 * instances come only from POOL.
 */
package com.a.c.c.d;

import com.app.cache.ItemRegistry;
import com.badlogic.gdx.utils.Pool;

public final class ItemPool {
    public String label;
    public ItemRegistry owner;
    public int key;
    public int slot;

    public static final Pool POOL = new Pool<ItemPool>() {
        @Override
        protected final ItemPool newObject() {
            return new ItemPool();
        }
    };

    private ItemPool() {}
}
