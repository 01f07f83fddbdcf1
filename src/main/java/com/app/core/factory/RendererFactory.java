/*
 * Takes BodyActor renderers from a static pool and sets index, state and position before returning
 * them; free gives a renderer back to the pool.
 */
package com.app.core.factory;

import com.a.a.b.BodyState;
import com.a.c.f.a.b.j.BodyActor;

public final class RendererFactory {

    /*First Class Variables*/

    private static final RendererFactoryClosure pool;

    static {
        pool = new RendererFactoryClosure();
    }

    /*Other Methods*/

    public static BodyActor create(int ID, float x, float y) {

        final BodyActor renderer = (BodyActor) pool.obtain();

        renderer.setIndex(ID);

        // Every renderer leaves create in the INITIAL state, whatever state it held when freed.
        renderer.setState(BodyState.INITIAL);

        renderer.setPosition(x, y);

        return renderer;
    }

    public static void free(BodyActor renderer) {
        pool.free(renderer);
    }
}
