package com.game.engine.pool;

import com.badlogic.gdx.utils.Array;

/** Keeps the objects freed to it; a subclass's obtain() makes a new one. */
public abstract class ObjectPool {
    private final Array<Object> freeObjects = new Array<>();

    protected abstract Object obtain();

    public void free(Object object) {
        // Objects are reset when freed, not when obtained; non-Poolable ones are kept as they are.
        if (object instanceof Poolable) ((Poolable) object).resetColor();
        freeObjects.add(object);
    }

    public interface Poolable {
        void resetColor();
    }
}
