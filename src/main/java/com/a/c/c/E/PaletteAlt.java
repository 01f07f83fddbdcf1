/*
 * Holds item references with an id, a name and a byte flag; reset() restores flag -1, id 0 and an
 * empty name, the constructor's starting values.
 */
package com.a.c.c.e;

import com.a.c.c.j.Item;

public final class PaletteAlt
{

    public final void reset() {
        this.flag = -1;
        this.id = 0;
        // Diffuse, glow and shadow are each cleared and then set to null only when present, so
        // repeated resets skip them once they are null.
        if(this.diffuse != null) {
            this.diffuse.clear();
            this.diffuse = null;
        }

        if(this.glow != null) {
            this.glow.clear();
            this.glow = null;
        }

        if(this.shadow != null) {
            this.shadow.clear();
            this.shadow = null;
        }

        // the remaining items are read but left as they are
        Item backBuffer = this.backBuffer;
        Item highlight = this.highlight;
        Item overlay = this.overlay;
        Item mask = this.mask;
        Item frame = this.frame;
        this.name = "";
    }

    public Item diffuse;
    public Item shadow;
    public Item glow;
    private Item backBuffer;
    private Item highlight;
    private Item overlay;
    private Item mask;
    private Item frame;
    public int id;
    public String name;
    public byte flag;

    public PaletteAlt() {
        this.name = "";
        this.flag = -1;
    }
}
