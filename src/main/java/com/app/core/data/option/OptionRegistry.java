/*
 * Keeps a static int-keyed lookup of option entries: register stores an entry under its key and
 * find retrieves it.
 */
package com.app.core.data.option;

import com.badlogic.gdx.utils.ObjectMap;

public final class OptionRegistry {

    public static void register(OptionRegistry option) {
        // A second entry with the same key replaces the earlier one.
        registry.put(option.key, option);
    }

    /**
     * The int is boxed to Integer for the lookup; an unknown key gives null.
     */
    public static OptionRegistry find(final int key) {
        return registry.get(key);
    }

    private int key;
    public String name;
    public String title;
    public String subtitle;
    private static ObjectMap<Integer, OptionRegistry> registry = new ObjectMap<>();

    public OptionRegistry(final int key, String name, String title, String subtitle) {
        this.key = key;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
    }
}
