package com.app.core.factory;

import com.app.base.engine.Engine;
import com.app.core.game.world.entity.render.Renderer;

public final class RendererFactory {

    /*First Class Variables*/

    private static final RendererFactoryClosure pool;

    static {
        pool = new RendererFactoryClosure();
    }

    /*Other Methods*/

    public static Renderer create(int ID, float x, float y) {

        final Renderer renderer = (Renderer) pool.obtain();

        renderer.setIndex(ID);

        // Pooled renderers may still carry an earlier engine, so the default engine is set again
        // on each create.
        renderer.setEngine(Engine.DEFAULT);

        renderer.setPosition(x, y);

        return renderer;
    }

    /**
     * After this call the renderer may be handed out again by create.
     */
    public static void free(Renderer renderer) {
        pool.free(renderer);
    }
}
