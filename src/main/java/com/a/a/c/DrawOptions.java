package com.a.a.c;

/** Anchors under the draw-option names some callers give them. */
public final class DrawOptions {
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    /**
     * All four place from the bottom-left corner; DEFAULT is (0, 0) as well.
     */
    public static final Anchor STANDARD = Anchor.BOTTOM_LEFT;
    public static final Anchor flags = Anchor.BOTTOM_LEFT;
    public static final Anchor DEFAULT_FLAGS = Anchor.BOTTOM_LEFT;
}
