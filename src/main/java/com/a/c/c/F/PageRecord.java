/*
 * Keeps one static map from page number to PageRecord. register stores a record, find looks one up
 * by number, and clearAll empties the map for every caller.
 */
package com.a.c.c.f;

import com.badlogic.gdx.utils.ObjectMap;

public final class PageRecord {
    private static ObjectMap<Integer, PageRecord> pagesByNumber;
    private int pageNumber;
    public String name;
    public String path;
    public String directory;
    public String label;
    public float scale;
    public int flags;

    static {
        pagesByNumber = new ObjectMap<>();
    }

    public static void register(PageRecord record) {
        // A record whose number is already present replaces the earlier one.
        pagesByNumber.put(Integer.valueOf(record.pageNumber), record);
    }

    public static void clearAll() {
        pagesByNumber.clear();
    }

    public static PageRecord find(int number) {
        // ObjectMap.get returns null when no record has this number.
        return pagesByNumber.get(Integer.valueOf(number));
    }

    /** An empty record, as a page item holds one before its page is known. */
    public PageRecord() {
    }

    /**
     * pageNumber is set only here, so a record made with the empty constructor registers under 0.
     */
    public PageRecord(int pageNumber, String name, String path, String directory, String label, float scale, int flags) {
        this.pageNumber = pageNumber;
        this.name = name;
        this.path = path;
        this.directory = directory;
        this.label = label;
        this.scale = scale;
        this.flags = flags;
    }
}
