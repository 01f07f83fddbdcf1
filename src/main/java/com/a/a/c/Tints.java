package com.a.a.c;

/** Anchors under the tint names some callers give them. */
public final class Tints {
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    /**
     * Every tint name here but DEFAULT gives the bottom-left anchor.
     */
    public static final Anchor DEFAULT_TINT = Anchor.BOTTOM_LEFT;
    public static final Anchor NORMAL = Anchor.BOTTOM_LEFT;
    public static final Anchor PRESSED = Anchor.BOTTOM_LEFT;
    public static final Anchor SHADE = Anchor.BOTTOM_LEFT;
    public static final Anchor tint = Anchor.BOTTOM_LEFT;
}
