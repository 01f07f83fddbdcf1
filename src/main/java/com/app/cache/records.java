/*
 * Keeps labelled records in a static table keyed by timestamp, added with put and read with
 * getById.
 */
package com.app.cache;

import com.badlogic.gdx.utils.ObjectMap;

public final class records  {
    private static final ObjectMap<Integer, records> recordsById = new ObjectMap<>();
    private int timestamp;

    public static void clear() {
        recordsById.clear();
    }

    public static void put(final records item) {
        // The key is the private timestamp set in the constructor, and a second record with the
        // same timestamp replaces the first.
        recordsById.put(item.timestamp, item);
    }

    public static records getById(final int timestamp) {
        return recordsById.get(timestamp);
    }

    public String label;
    public records(int timestamp, String label){
        this.timestamp = timestamp;
        this.label = label;
    }
}
