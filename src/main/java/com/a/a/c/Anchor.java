package com.a.a.c;

/**
 * Where a drawn thing sits on the point it is drawn at, as fractions of its width and height.
 */
public enum Anchor {
    CENTER(0.5f, 0.5f),
    CENTERED(0.5f, 0.5f),
    BOTTOM_LEFT(0f, 0f),
    DEFAULT(0f, 0f),
    CORNER(0f, 0f),
    BOTTOM_CENTER(0.5f, 0f),
    TOP_CENTER(0.5f, 1f),
    LEFT(0f, 0.5f),
    RIGHT(1f, 0.5f);

    /**
     * An x of 0.5 on a width of 100 moves the left edge back by 50.
     */
    public final float x;
    public final float y;

    Anchor(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
