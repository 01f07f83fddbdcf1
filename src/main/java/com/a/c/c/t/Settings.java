package com.a.c.c.t;

/** Sizes shown as percentages by the stats lines (TextBuilder subclasses). */
public final class Settings {
    public int length;
    public int margin;
    public int offset;
    public int padding;
    /**
     * Plain values; every field starts at 0 until the stats are set.
     */
    public int paddingPercent;
}
