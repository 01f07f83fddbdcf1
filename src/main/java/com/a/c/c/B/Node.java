/*
 * Pooled record that ties an item and a slot to the batch that owns it; Batch.release frees nodes
 * back into Node.pool.
 */
package com.a.c.c.B;

import com.a.c.c.j.Item;
import com.a.c.c.v.a.Slot;
import com.badlogic.gdx.utils.Pool;

public final class Node {

    // pool
    public static Pool pool = new Pool() {
        @Override
        protected final Object newObject() {
            // The pool calls this only when it has no freed node to hand out.
            return new Node();
        }
    };

    // data
    public int index;

    public Batch batch;

    public Slot slot;

    public Item item;

    public int flags;
}
