package com.a.c.f.a.b.e;

/**
 * The size of the level being played, in pixels (a hundred to a world unit): wanderers keep
 * inside it and steered agents pick their targets in it.
 */
public final class Level {
    /**
     * Both start at 0 until set, and both are public and read directly as well.
     */
    public float width;
    public float height;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
