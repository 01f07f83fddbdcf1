/*
 * Describes a tile with text, an order, flags, tags and a list of groups. A static map from id to
 * tile lets any code fetch a registered tile by id.
 */
package com.app.core.model.board;

import com.a.c.c.B.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public final class Tile
{
    private static ObjectMap<Integer, Tile> byId;
    public int id;
    public String description;
    public String name;
    public int order;
    private int offset;
    public byte flags;
    public String[] tags;
    public Array<Group> groups;

    public static Tile lookup(final int id) {
        // Returns null if no tile with this id was registered, or if clear has run since.
        return Tile.byId.get(Integer.valueOf(id));
    }

    public static void register(final Tile tile) {
        // Registering a second tile with the same id replaces the first one.
        Tile.byId.put(tile.id, tile);
    }

    public static void clear() {
        Tile.byId.clear();
    }

    public Tile(final int id, final String name, final int order, final int offset, final byte flags, final String description, final String[] tags) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.offset = offset;
        this.flags = flags;
        this.description = description;
        this.tags = tags;
        // Each tile gets its own group list, which starts empty.
        this.groups = new Array<Group>();
    }

    static {
        Tile.byId = new ObjectMap<Integer, Tile>();
    }
}
