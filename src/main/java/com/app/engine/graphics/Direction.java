package com.app.engine.graphics;

import com.a.a.c.Anchor;

/** Anchors under the direction names the challenge panel gives them. */
public final class Direction {
    public static final Anchor BOTTOM_LEFT = Anchor.BOTTOM_LEFT;
    /**
     * Both centre names map to the same anchor, Anchor.CENTER.
     */
    public static final Anchor CENTER_HORIZONTAL = Anchor.CENTER;
    public static final Anchor CENTER = Anchor.CENTER;

    private Direction() {
    }
}
