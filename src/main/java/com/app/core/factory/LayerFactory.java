/*
 * Takes BodyActor layers from a static pool, setting index and position on each before returning
 * it; free hands a layer back to that pool.
 */
package com.app.core.factory;

import com.a.c.f.a.b.j.BodyActor;

public final class LayerFactory {

    /*First Class Variables*/

    private static final LayerFactoryClosure pool;

    static {
        pool = new LayerFactoryClosure();
    }

    /*Other Methods*/

    public static BodyActor create(int ID, float x, float y) {

        // The cast relies on the pool yielding BodyActor instances.
        final BodyActor layer = (BodyActor) pool.obtain();

        layer.setIndex(ID);

        layer.setPosition(x, y);

        return layer;
    }

    public static void free(BodyActor layer) {
        pool.free(layer);
    }
}
