/*
 * Pooled layout entry that links a kind and a rank to a list of items. The class is not Poolable,
 * so the pool's free does not reset its fields.
 */
package com.app.core.model.layout;

import com.a.c.c.j.Item;
import com.app.core.model.item.Rank;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public final class Direction
{
    public static Pool pool;

    static {
        Direction.pool = new Pool() {
            @Override
            protected final Object newObject() {
                return new Direction();
            }
        };
    }

    public Kind kind;
    public Rank rank;
    public String name;
    public int count;
    public int value;
    public Array<Item> items;
    public boolean enabled;

    public Direction() {
        // The list is created once per instance. A pooled object that is reused therefore still
        // holds its earlier items unless they are cleared.
        this.items = new Array<Item>();
    }
}
