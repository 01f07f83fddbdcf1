/*
 * Describes an item record with lists of slots and pooled items. Its constructor is private, so
 * instances come only from POOL, and reset returns the owned objects to their own pools before the
 * entry is reused.
 */
package com.a.c.c.d;

import com.a.c.c.j.ItemGroup;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public final class ItemEntry implements Pool.Poolable {
    public int id;
    public String name;
    public String label;
    public String path;
    public int count;
    public int flags;
    public Array<ItemSlot> slots = new Array<>();
    public Array<ItemPool> pooledItems = new Array<>();
    public long seed;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public long lastUsed;
    public ItemGroup itemPool;

    public static final Pool POOL = new Pool<ItemEntry>() {
        @Override
        protected final ItemEntry newObject() {
            return new ItemEntry();
        }
    };

    private ItemEntry() {}

    // Returns the state of the slot with the given id, or State.NONE if there is no such slot.
    public final ItemSlot.State getSlot(final int slot) {
        // The scan stops at the first slot with a matching id, so any later slot with the same id
        // is never seen.
        for (final ItemSlot itemSlot : slots) {
            if (itemSlot.id == slot) {
                return itemSlot.state;
            }
        }
        return ItemSlot.State.NONE;
    }

    public final boolean hasSlot(int slot) {
        // A slot that exists but is in any state other than ACTIVE counts the same as a missing
        // slot here.
        return getSlot(slot) == ItemSlot.State.ACTIVE;
    }

    @Override
    public final void reset() {
        // Each list is freed before it is cleared, because clearing first would drop the objects
        // without returning them to their pools.
        ItemSlot.POOL.freeAll(slots);
        slots.clear();
        ItemPool.POOL.freeAll(pooledItems);
        pooledItems.clear();
    }
}
