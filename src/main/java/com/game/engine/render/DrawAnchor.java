package com.game.engine.render;

import com.a.a.c.Anchor;

/** Where a level object's sprite sits on its position. */
public final class DrawAnchor {
    /**
     * Aliases of Anchor values; changing one moves every sprite that uses it.
     */
    public static final Anchor BOTTOM = Anchor.BOTTOM_CENTER;
    public static final Anchor CENTER = Anchor.CENTER;

    private DrawAnchor() {
    }
}
