package com.a.c.c.t;

/** The player's figures shown by the stats lines (TextFormat subclasses). */
public final class Metrics {
    public int prefixValue;
    public long nanos;
    public long elapsed;
    public int total;
    public int percent;
    public int quota;
    public int limit;
    public int share;
    /**
     * ratio is there from the start, but its forward text starts null.
     */
    public Ratio ratio = new Ratio();

    public static final class Ratio {
        public String forward;
    }
}
