/*
 * Takes BodyActor objects from a static pool and returns each with the given index and position
 * set; callers return them with free.
 */
package com.app.core.factory;

import com.a.c.f.a.b.j.BodyActor;

public final class BatchFactory {

    /*First Class Variables*/

    private static final BatchFactoryClosure pool;

    static {
        pool = new BatchFactoryClosure();
    }

    /*Other Methods*/

    public static BodyActor create(int ID, float x, float y) {

        // The cast relies on the pool yielding BodyActor instances.
        final BodyActor batch = (BodyActor) pool.obtain();

        batch.setIndex(ID);

        batch.setPosition(x, y);

        return batch;
    }

    public static void free(BodyActor batch) {
        pool.free(batch);
    }
}
