/*
 * Records kept in a static key-indexed map that register fills and get reads; clear empties it for
 * every caller.
 */
package com.a.c.c.I;

import com.a.a.c.Preset;
import com.badlogic.gdx.utils.ObjectMap;

public final class Record {

    private int key;
    private String name;
    public float scale;
    public Preset defaultRecord;
    public String[] tags;

    private static ObjectMap<Integer, Record> byId = new ObjectMap<>();

    public static void clear() {
        byId.clear();
    }

    public static void register(Record obj) {
        byId.put(obj.key, obj);
    }

    public static Record get(int index) {
        // Returns null when no record has that key.
        return byId.get(index);
    }

    public Record(int key, String name, int scale, int defaultRecord, String[] tags) {
        this.key = key;
        this.name = name;

        // Stored as the reciprocal, so scale 4 gives 0.25f; because this is float division, 0
        // gives Infinity.
        this.scale = 1f / scale;

        this.defaultRecord = Preset.get(defaultRecord);

        this.tags = tags;
    }

}
