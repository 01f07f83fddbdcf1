/*
 * Catalog entries with a name and size, kept in one static id-keyed map shared by all instances;
 * the constructor does not register, so callers must call register.
 */
package com.a.c.c.I;

import com.game.core.data.records.RecordRegistry;
import com.badlogic.gdx.utils.ObjectMap;

public final class Catalog {

    private int id;

    public String name;
    public int width, height;
    public RecordRegistry[] records;

    private static ObjectMap<Integer, Catalog> byId = new ObjectMap<>();

    public static void clear() {
        byId.clear();
    }

    public static void register(Catalog obj) {
        // A later entry with the same id replaces the earlier one.
        byId.put(obj.id, obj);
    }

    public Catalog(int id, String name, int width, int height) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
