package com.app.client.data.stats;

/** Counts shown by the stats lines (TextPart subclasses). */
public final class Tally {
    /**
     * All counts start at zero, and both names start at null.
     */
    public int current;
    public int limit;
    public int total;
    public int maximum;
    public int percent;
    public int period;
    public String name;
    public String suffix;
}
