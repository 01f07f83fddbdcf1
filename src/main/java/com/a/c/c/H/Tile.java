/*
 * Tile with id, texture and name; the sprites array starts null, and solid is filled in by
 * Chunk.computeBlocked.
 */
package com.a.c.c.H;

public final class Tile {

    public int id;

    public String texture;
    public String name;

    public boolean solid;

    public Sprite[] sprites;

    public Tile(int id, String texture, String name) {
        this.id = id;
        this.texture = texture;
        this.name = name;
    }
}
