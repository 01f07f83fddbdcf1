/*
 * Keeps one static registry mapping id to entry; put files an entry under its id, replacing any
 * earlier entry with that id, get looks one up, and clear empties it.
 */
package com.a.c.c.d;

import com.badlogic.gdx.utils.ObjectMap;

public final class Entry
{
    private static final ObjectMap<Integer, Entry> entries;

    public static void clear()
    {
        Entry.entries.clear();
    }

    public static void put(final Entry entry)
    {
        Entry.entries.put(entry.id, entry);
    }

    /**
     * Returns null when nothing is stored under n.
     */
    public static Entry get(final int n)
    {
        return Entry.entries.get(n);
    }

    public Entry(final int id, final String name, final String[] tags, final int timestamp) {
        this.id = id;
        this.name = name;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    static {
        entries = new ObjectMap<Integer, Entry>();
    }
    
    private int id;
    public String name;
    public String[] tags;
    public int timestamp;
}
