/*
 * Groups hit, fault, miss-time, start-time and total-time fields; the constructor sets only limit.
 */
package com.a.c.c.f;

public final class misses {
    public boolean dirty;
    public int hits;
    public int limit;
    public long lastMissTime;
    public long startedAt;
    public int faults;
    public long totalTime;

    public misses() {
        this.limit = (int) -1078040167140286996L ^ 0x1ded;
    }

}
