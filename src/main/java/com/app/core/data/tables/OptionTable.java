/*
 * Keeps a static, insertion-ordered table of option entries keyed by int: add stores one, find
 * looks it up and clear empties the table.
 */
package com.app.core.data.tables;

import com.badlogic.gdx.utils.OrderedMap;

public final class OptionTable {

    public static void clear() {
        entries.clear();
    }

    public static void add(OptionTable option) {
        // Adding an existing key replaces its value, and the entry keeps its original position in
        // the order.
        entries.put(option.key, option);
    }

    public static OptionTable find(final int key) {
        // The map is raw, so the value comes back as Object and is cast; a missing key gives null.
        return (OptionTable) entries.get(key);
    }

    private int key;
    public String name;
    public float rate;
    public float weight;
    public String description;
    public String hint;
    public float scale;
    /** The skin its skeleton wears (HandlerBinding). */
    public String tag;
    /** The animation its skeleton plays, and whether it loops (HandlerBinding). */
    public String target;
    public boolean targetMode;
    private static OrderedMap entries = new OrderedMap();

    /**
     * tag, target and targetMode are not set here and stay null and false until assigned.
     */
    public OptionTable(final int key, String name, final float rate, final float weight, String description, String hint, final float scale) {
        this.key = key;
        this.name = name;
        this.rate = rate;
        this.weight = weight;
        this.description = description;
        this.hint = hint;
        this.scale = scale;
    }
}
