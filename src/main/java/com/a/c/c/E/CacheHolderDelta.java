/*
 * Holds four Item slots with a label and byte flag; clear() resets the flag, clears and nulls each
 * present Item, then empties the label.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class CacheHolderDelta {
    public Item entryPrimary;
    public Item entrySecondary;
    public Item entryTertiary;
    public Item entryQuaternary;
    public String label = "";
    public byte flag = (byte) ((int) -1326847571057941548L ^ 0xffff9c2b);

    public final void clear() {
        this.flag = (byte) (0xffff9cb5 ^ 0x634a);
        // An Item is cleared before its reference is dropped; a slot already null is left alone.
        if (entryPrimary != null) {
            entryPrimary.clear();
            entryPrimary = null;
        }
        if (entrySecondary != null) {
            entrySecondary.clear();
            entrySecondary = null;
        }
        if (entryTertiary != null) {
            entryTertiary.clear();
            entryTertiary = null;
        }
        if (entryQuaternary != null) {
            entryQuaternary.clear();
            entryQuaternary = null;
        }
        label = "";
    }
}
