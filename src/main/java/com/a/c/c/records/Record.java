package com.a.c.c.records;

/** A record the item window shows as a tab: its title, the hint line of its tab, and the key it is asked for by. */
public final class Record {
    public String title;
    public String tick;
    public int key;
}
