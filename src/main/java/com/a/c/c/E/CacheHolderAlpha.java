/*
 * Holds up to three Item slots with a label and byte flag, filled directly by callers; clear()
 * empties every slot so the holder can be reused.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class CacheHolderAlpha {
    public Item entryPrimary;
    public Item entrySecondary;
    public Item entryTertiary;
    public String label = "";
    public byte flag = (byte) (0xffffff10 ^ (int) 5550426768227172591L);

    public final void clear() {
        this.flag = (byte) (0xffffab55 ^ (int) -6985788792552532822L);
        // Each non-null Item is cleared before its slot is nulled; empty slots are skipped.
        if (this.entryPrimary != null) {
            this.entryPrimary.clear();
            this.entryPrimary = null;
        }
        if (this.entrySecondary != null) {
            this.entrySecondary.clear();
            this.entrySecondary = null;
        }
        if (this.entryTertiary != null) {
            this.entryTertiary.clear();
            this.entryTertiary = null;
        }
        this.label = "";
    }
}
