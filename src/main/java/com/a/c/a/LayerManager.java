package com.a.c.a;

import com.a.c.f.a.b.c.Layer;

/** Takes a layer out of the world. */
public final class LayerManager {
    public static void detach(final Layer layer) {
        // Only calls destroy; the layer is not taken out of Scene.layers here.
        layer.destroy();
    }
}
