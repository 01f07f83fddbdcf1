/*
 * Gives Anchor constants other names; several names share one constant, so choosing between them
 * never changes placement.
 */
package com.a.a.c;

/** Anchors under the names some callers give them. */
public final class Alignment {
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    public static final Anchor CENTER = Anchor.CENTER;
    /**
     * FILL is BOTTOM_LEFT, so a draw at (10, 20) starts at (10, 20) whatever its size.
     */
    public static final Anchor FILL = Anchor.BOTTOM_LEFT;
    public static final Anchor CORNER = Anchor.CORNER;
    public static final Anchor BOTTOM_LEFT = Anchor.BOTTOM_LEFT;
    public static final Anchor leftAlignment = Anchor.BOTTOM_LEFT;
    public static final Anchor centerAlignment = Anchor.CENTER;
}
