package com.a.a.c;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * A preset a record names by id as its default; presets are looked up by id once registered.
 */
public final class Preset {
    private static final ObjectMap<Integer, Preset> byId = new ObjectMap<>();

    /**
     * Returns null for an id never registered.
     */
    public static Preset get(int id) {
        return byId.get(id);
    }

    public static void register(Preset preset) {
        // A second preset with the same id replaces the first; later changes to id do not move the
        // entry.
        byId.put(preset.id, preset);
    }

    public int id;
}
