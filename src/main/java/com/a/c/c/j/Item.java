package com.a.c.c.j;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * The item model the inventory, shop, dialogs and lists read: an item of a definition (its id, type and
 * icon), held in a count. Items are looked up by id once registered.
 */
public final class Item {
    private static final ObjectMap<Integer, Item> byId = new ObjectMap<>();

    /**
     * Returns null for an id never registered.
     */
    public static Item findById(int id) {
        return byId.get(id);
    }

    /**
     * A second item with the same id replaces the first.
     */
    public static void register(Item item) {
        byId.put(item.id, item);
    }

    public int id;
    public String name;
    public int count;
    public int level;
    public boolean hidden;
    public boolean ready;
    public Definition definition;

    /**
     * Drops what the item holds, so a holder that lets it go leaves no stale definition or count behind.
     */
    public void clear() {
        definition = null;
        name = null;
        count = 0;
        level = 0;
        ready = false;
    }

    /** What every item of one kind shares: its id, its type and its icon. */
    public static final class Definition {
        public int id;
        public Type type;
        public String iconName;
    }

    /** The type of a definition, which the inventory filters test by id. */
    public static final class Type {
        public int id;
    }
}
