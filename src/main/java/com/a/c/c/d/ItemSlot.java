package com.a.c.c.d;

import com.badlogic.gdx.utils.Pool;

/**
 * One slot of an item entry, by id, and the state it is in. Obtain instances from POOL.
 */
public final class ItemSlot {
    public static final Pool<ItemSlot> POOL = new Pool<ItemSlot>() {
        @Override
        protected final ItemSlot newObject() {
            return new ItemSlot();
        }
    };

    public int id;
    public State state = State.NONE;

    /**
     * Only POOL makes slots; a freed slot keeps its id and state, as ItemSlot is not Poolable.
     */
    private ItemSlot() {}

    public enum State {
        NONE,
        ACTIVE
    }
}
