/*
 * Names Anchor constants by style; caption names centre, and every other name places from the
 * bottom-left corner.
 */
package com.a.a.c;

/** Anchors under the draw-style names some callers give them. */
public final class DrawStyle {
    public static final Anchor DEFAULT = Anchor.DEFAULT;
    public static final Anchor NORMAL = Anchor.BOTTOM_LEFT;
    public static final Anchor PRESSED = Anchor.BOTTOM_LEFT;
    public static final Anchor icon = Anchor.BOTTOM_LEFT;
    public static final Anchor ACTION_STYLE = Anchor.BOTTOM_LEFT;
    /**
     * A 100-wide caption drawn at x = 50 starts at 0, centred on its point.
     */
    public static final Anchor caption = Anchor.CENTER;
    public static final Anchor CAPTION_STYLE = Anchor.CENTER;
}
