/*
 * Holds up to four Item references with a highlight string and a byte flag. release() clears each
 * item that is present, drops every reference, resets the highlight to empty and sets the flag to
 * a fixed value.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class ItemHolder {
    public Item firstItem;
    public Item secondItem;
    public String highlight;
    public Item thirdItem;
    public Item fourthItem;
    public byte flag;

    public ItemHolder() {
        this.highlight = "";
        this.flag = (byte) ((int) -2850682983923312764L ^ 0xffffe87b);
    }

    /**
     * Each slot is checked for null, so a partly filled holder releases without error, and a
     * second call only resets the flag and highlight.
     */
    public final void release() {
        this.flag = (byte) (0xffffabba ^ 0x5445);
        if (this.firstItem != null) {
            this.firstItem.clear();
            this.firstItem = null;
        }
        if (this.secondItem != null) {
            this.secondItem.clear();
            this.secondItem = null;
        }
        if (this.thirdItem != null) {
            this.thirdItem.clear();
            this.thirdItem = null;
        }
        if (this.fourthItem != null) {
            this.fourthItem.clear();
            this.fourthItem = null;
        }
        this.highlight = "";
    }
}
