/*
 * Pooled batch that owns a list of pooled nodes; release gives every node back to the node pool,
 * then the batch itself.
 */
package com.a.c.c.B;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public final class Batch {

    // pool
    public static Pool pool = new Pool() {
        @Override
        protected final Object newObject() {
            return new Batch();
        }
    };

    // data
    public int index;

    public Group group;

    public String key;

    public String text;

    public Array<Node> nodes = new Array<>();

    public void release() {
        for (Node node : this.nodes) {
            Node.pool.free(node);
        }
        // Emptying the list keeps freed nodes out of the batch once it is reused.
        this.nodes.clear();
        Batch.pool.free(this);
    }
}
