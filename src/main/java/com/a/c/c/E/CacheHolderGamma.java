/*
 * Holds three Item slots, a label and a byte flag, with the same reset pattern as the other
 * holders: clear() restores the flag constant, empties each slot and blanks the label.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class CacheHolderGamma {
    public Item entryPrimary;
    public Item entrySecondary;
    public Item entryTertiary;

    public String label = "";
    public byte flag = (byte) ((int) 417824443008570792L ^ 0xffffaa57);

    public final void clear() {
        this.flag = (byte) (0xffff949b ^ 0x6b64);
        // Clearing precedes nulling so each Item drops its contents.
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
