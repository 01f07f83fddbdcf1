/*
 * Hands out pooled BodyActor objects with index and position set, and keeps one shared body that
 * get re-targets and marks as a sensor on each call.
 */
package com.app.core.factory;

import com.a.c.f.a.b.j.BodyActor;

public final class Instance {

    /*First Class Variables*/

    private static final InstanceClosure pool;

    static {
        pool = new InstanceClosure();
    }

    /*Second Class Variables*/

    // Shared body reused by get(), created lazily from the pool
    private static BodyActor cached;

    /*Other Methods*/

    public static BodyActor create(int ID, float x, float y) {

        final BodyActor body = (BodyActor) pool.obtain();

        body.setIndex(ID);

        body.setPosition(x, y);

        return body;
    }

    public static BodyActor get(int ID, float x, float y) {

        // Only the first call fills the cache through create; later calls overwrite the same
        // object.
        if(cached == null) {

            cached = create(ID, x, y);
        }

        cached.setIndex(ID);

        cached.setPosition(x, y);

        cached.setSensor(true);

        return cached;
    }

    public static void free(BodyActor body) {
        pool.free(body);
    }

    public static void reset() {

        // Requires an earlier get call, since cached starts null.
        cached.setSensor(false);
    }
}
