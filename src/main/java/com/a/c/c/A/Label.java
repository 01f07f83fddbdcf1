/*
 * Holds text entries in one static registry keyed by id and shared by every caller; a label is
 * found by lookup only after register.
 */
package com.a.c.c.A;

import com.badlogic.gdx.utils.ObjectMap;

public final class Label {

    // registry
    private static final ObjectMap<Integer, Label> registry = new ObjectMap<>();

    public static void clearRegistry() {
        registry.clear();
    }

    public static void register(Label label) {
        // A later label with the same id replaces the earlier one.
        Label.registry.put(label.id, label);
    }

    /**
     * Returns null for an id never registered or dropped by clearRegistry.
     */
    public static Label lookup(int id) {
        return Label.registry.get(id);
    }

    // data
    private int id;
    public String name;

    public String subtitle;

    public String detail;

    public String[] aliases;

    // init
    public Label(int id, String name, String subtitle, String detail,
            String[] aliases) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.detail = detail;
        this.aliases = aliases;
    }
}
