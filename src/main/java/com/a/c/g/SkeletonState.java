package com.a.c.g;

/**
 * Holds skeleton name, scale and two flags. Reset sets first false and clears name.
 */
public final class SkeletonState {
    public String name;
    public float scale;
    public boolean first;
    public boolean second;

    public final void reset() {
        first = (0x2417 ^ 0x2417) != 0;
        name = null;
    }
}
