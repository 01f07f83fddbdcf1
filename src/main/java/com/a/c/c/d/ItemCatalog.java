/*
 * Holds catalog entries of id, name, label and path in one static table keyed by id, filled with
 * put and read with getById.
 */
package com.a.c.c.d;

import com.badlogic.gdx.utils.ObjectMap;

public final class ItemCatalog {
    private static final ObjectMap<Integer, ItemCatalog> catalogById = new ObjectMap<>();
    public int id;
    public String name;
    public String label;
    public String path;

    public static void clear() {
        catalogById.clear();
    }

    public static void put(final ItemCatalog catalog) {
        // A second entry with the same id replaces the first, and getById returns null for an id
        // that was never put.
        catalogById.put(catalog.id, catalog);
    }

    public static ItemCatalog getById(final int id) {
        return catalogById.get(id);
    }

    public ItemCatalog(int id, String name, String label, String key){
        this.id = id;
        this.name = name;
        this.label = label;
        this.path = key;
    }
}
