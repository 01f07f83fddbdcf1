/*
 * Mutable record recycled through its shared static pool, so callers take instances with obtain
 * and hand them back with free.
 */
package com.game.client.data.entries;

import com.badlogic.gdx.utils.Pool;

public final class PoolableEntry implements Pool.Poolable {

    public final static Pool<PoolableEntry> pool = new Pool<PoolableEntry>() {
        @Override
        protected PoolableEntry newObject() {
            return new PoolableEntry();
        }
    };

    public String label, tag;
    public int slot, id, rank;
    public boolean active;

    @Override
    public final void reset() {
        label = null;
    }
}
