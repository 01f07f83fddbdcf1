/*
 * Links a sprite to its tile with a frame, label and kind code; Chunk treats kind 1 as solid.
 */
package com.a.c.c.H;

import com.a.c.c.j.Item;

public final class Sprite {

    public Tile tile;
    public int frame;

    public String label;
    public byte kind;

    /**
     * Left null by the constructor.
     */
    public Item[] items;

    public Sprite(Tile tile, int frame, String label, byte kind) {
        this.tile = tile;
        this.frame = frame;
        this.label = label;
        this.kind = kind;
    }
}
