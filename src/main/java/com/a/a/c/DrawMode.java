package com.a.a.c;

/** Anchors under the draw-mode names some callers give them. */
public final class DrawMode {
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    /**
     * NORMAL, PRIMARY, SECONDARY and FILL are all the bottom-left anchor.
     */
    public static final Anchor NORMAL = Anchor.BOTTOM_LEFT;
    public static final Anchor PRIMARY = Anchor.BOTTOM_LEFT;
    public static final Anchor SECONDARY = Anchor.BOTTOM_LEFT;
    public static final Anchor FILL = Anchor.BOTTOM_LEFT;
    public static final Anchor CENTER = Anchor.CENTER;
}
