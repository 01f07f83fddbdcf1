/*
 * Keeps registry items in a static insertion-ordered map keyed by id. register adds an item or
 * replaces one with the same id, getById looks an item up, and getAll lists only the visible items
 * in insertion order.
 */
package com.app.cache;

import com.app.core.common.ItemNames;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;

public final class ItemRegistry {
    private static final OrderedMap itemsById = new OrderedMap();

    public static void clear() {
        itemsById.clear();
    }

    public static void register(final ItemRegistry item) {
        itemsById.put(item.id, item);
    }

    public static ItemRegistry getById(final int itemType) {
        // The untyped map returns Object, so the cast is needed, and an id that was never
        // registered yields null.
        return (ItemRegistry) itemsById.get(itemType);
    }

    public static Array<ItemRegistry> getAll() {
        // A new Array is built on each call, so callers can change it without affecting the
        // registry.
        final Array<ItemRegistry> result = new Array<ItemRegistry>();
        for (final Object value : itemsById.values().toArray()) {
            final ItemRegistry item = (ItemRegistry) value;
            if(item.visible) {
                result.add(item);
            }
        }
        return result;
    }

    public int id;
    public String name;
    public String category;
    public String texture;
    public String description;
    public float[] tint;
    public ItemNames names = new ItemNames();
    public Table table;
    /**
     * Set only in the constructor, this flag decides whether getAll includes the item.
     */
    private boolean visible;

    public ItemRegistry(int id, String name, String category, String texture, String description, float[] tint, boolean visible){
        this.id = id;
        this.name = name;
        this.category = category;
        this.texture = texture;
        this.description = description;
        this.tint = tint;
        this.visible = visible;
    }
}
