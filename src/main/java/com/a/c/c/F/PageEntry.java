/*
 * Links a PageRecord to a long timestamp and an int slot.
 */
package com.a.c.c.f;

public final class PageEntry {
    public PageRecord page;
    public long timestamp;
    public int slot;

}
