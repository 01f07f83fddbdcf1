package com.game.client.data.menu;

import com.a.a.c.SpriteRenderer;
import com.a.c.h.Utils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;

/** A class the menu page offers: its id, title, icon, stat values (0..1) and a detail view built on first selection. */
public final class MenuItem {
    /** Builds the detail view of an item from its data. */
    public interface DetailFactory {
        Actor create(SpriteRenderer renderer, Object data);
    }

    /**
     * Keeps the order of first registration, so all() lists items in that order.
     */
    private static final OrderedMap items = new OrderedMap();

    /** Registering a second item with the same id replaces the first but keeps its place. */
    public static void register(MenuItem item) {
        items.put(item.id, item);
    }

    public static Array<MenuItem> all() {
        // A new array built from the map on each call.
        return Utils.toArray(items);
    }

    public int id;
    public String title;
    public String iconName;
    /**
     * Each value lies in 0..1. AssetLoader supplies them from each entry's stats.
     */
    public float[] stats;
    public DetailFactory detailFactory;
    public Object detailData;
    /**
     * Null until built on first selection, then reused for later selections.
     */
    public Actor detailView;

    public MenuItem(int id, String title, String iconName, float[] stats, DetailFactory detailFactory, Object detailData) {
        this.id = id;
        this.title = title;
        this.iconName = iconName;
        this.stats = stats;
        this.detailFactory = detailFactory;
        this.detailData = detailData;
    }
}
