/*
 * Pooled record for one entry direction. The constructor is private, so instances come only from
 * pool. A reused object keeps its old field values until the caller overwrites them.
 */
package com.app.core.model.entry;

import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Pool;

public final class Direction
{
    public static final Pool pool;

    static {
        pool = new Pool() {
            @Override
            protected final Object newObject() {
                return new Direction();
            }
        };
    }

    public int index;
    public String name;
    public long weight;
    public int count;
    public int level;
    public Item item;

    private Direction() {
    }
}
