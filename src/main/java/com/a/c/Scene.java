package com.a.c;

import com.a.c.f.a.b.c.Layer;
import com.badlogic.gdx.utils.Array;

/** The world's scenery layers. */
public final class Scene {
    /**
     * Shared static list; it starts empty and nothing here adds or removes layers.
     */
    public static final Array<Layer> layers = new Array<>();
}
