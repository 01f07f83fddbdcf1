package com.a.a.c;

/** Text anchors under the names some callers give them. */
public final class TextAlign {
    public static final Anchor CENTER = Anchor.CENTER;
    public static final Anchor LEFT = Anchor.LEFT;
    /**
     * Footer text takes the bottom-left anchor.
     */
    public static final Anchor FOOTER_ALIGN = Anchor.BOTTOM_LEFT;
}
