/*
 * Holds a skeleton's load settings. Reset sets first to false and clears name, batch and pages,
 * keeping time and scale.
 */
package com.a.c.g;

public final class SkeletonRecord {
    public boolean first;
    public long time;
    public String name;
    public float scale;
    public SkeletonCache.Batch2 batch;
    public String[] pages;

    public final void reset() {
        first = (0x4001 ^ 0x4001) != 0;
        name = null;
        batch = null;
        pages = null;
    }
}
