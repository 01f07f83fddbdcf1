package com.a.a.c;

/** Defaults for drawing: a widget's texture is placed from its bottom-left corner. */
public final class RenderDefaults {
    /**
     * DEFAULT is (0, 0), the same point as BOTTOM_LEFT.
     */
    public static final Anchor defaultRegion = Anchor.DEFAULT;

    private RenderDefaults() {
    }
}
