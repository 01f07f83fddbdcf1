/*
 * Mutable record reused through its own static pool instead of being constructed for each use.
 */
package com.game.client.data.entries;

import com.badlogic.gdx.utils.Pool;

public final class ResettableEntry implements Pool.Poolable {

    public final static Pool<ResettableEntry> pool = new Pool<ResettableEntry>() {
        @Override
        protected ResettableEntry newObject() {
            return new ResettableEntry();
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
