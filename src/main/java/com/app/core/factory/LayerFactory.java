package com.app.core.factory;

import com.app.core.game.world.entity.layer.Layer;

public final class LayerFactory {

    /*First Class Variables*/

    private static final LayerFactoryClosure pool;

    static {
        pool = new LayerFactoryClosure();
    }

    /*Other Methods*/

    public static Layer create(int ID, float x, float y) {

        // Reuses a pooled instance, so every field must be reset here before it is returned.
        final Layer layer = (Layer) pool.obtain();

        layer.setIndex(ID);

        layer.setPosition(x, y);

        return layer;
    }

    /**
     * The layer goes back to the pool, so callers must drop their reference to it.
     */
    public static void free(Layer layer) {
        pool.free(layer);
    }
}
