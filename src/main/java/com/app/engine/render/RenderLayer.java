package com.app.engine.render;

import com.a.a.c.Anchor;

/** Anchors under the render-layer names some callers give them (see DrawMode). */
public final class RenderLayer {
    /**
     * An alias of Anchor.DEFAULT, not a separate value.
     */
    public static final Anchor DEFAULT = Anchor.DEFAULT;
}
