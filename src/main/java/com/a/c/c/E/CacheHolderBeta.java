/*
 * Holds two Item slots, a count, a label and a byte flag; clear() resets the flag and count to
 * fixed constants, clears and drops both Items, and empties the label.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class CacheHolderBeta {
    public Item entryPrimary;
    public Item entrySecondary;
    public int count;
    public String label = "";
    public byte flag = (byte) ((int) -5260521045592356445L ^ 0xffffb65c);

    public final void clear() {
        this.flag = (byte) (0xffffae8b ^ 0x5174);
        // Null slots are skipped.
        if (this.entryPrimary != null) {
            this.entryPrimary.clear();
            this.entryPrimary = null;
        }
        if (this.entrySecondary != null) {
            this.entrySecondary.clear();
            this.entrySecondary = null;
        }
        this.count = 0x71f0 ^ (int) 1092574972125147632L;
        this.label = "";
    }
}
