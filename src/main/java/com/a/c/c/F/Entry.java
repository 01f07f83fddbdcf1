/*
 * A plain holder that binds an id, title and sort order to an item registry, stored exactly as
 * given.
 */
package com.a.c.c.F;

import com.app.cache.ItemRegistry;

public final class Entry {

    public int id;
    public String title;
    public int order;
    public ItemRegistry registry;

    public Entry(int id, String title, int order, ItemRegistry registry) {
        this.id = id;
        this.title = title;
        this.order = order;
        this.registry = registry;
    }
}
