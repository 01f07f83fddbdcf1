/*
 * Mutable data holder for one level: its size, room and item lists, registry link and status
 * flags, all set directly by callers.
 */
package com.a.c.c.G;

import com.app.cache.ItemRegistry;
import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;

public final class Level {

    /**
     * Starts as an empty string rather than null.
     */
    public String label = "";
    public int width;
    public int depth;
    public Array<Item> rooms = new Array<>();
    public Array<Item> items = new Array<>();

    public ItemRegistry registry;

    public int index;

    public boolean visible;
    public boolean locked;
    public boolean ready;
    public boolean enabled;

}
