/*
 * Mutable holder for one title entry, with every field public and set through the single
 * constructor.
 */
package com.game.core.data.entries;

import com.a.c.c.j.Item;

public final class title {
    public int id;
    public String name;
    public String description;
    public int count;
    public Item[] items;
    public int key;
    /**
     * RecordList.check compares this value against its fixed marker; as a byte it only ranges from
     * -128 to 127.
     */
    public byte flag;

    public title(int id, String name, String description, int count, Item[] items, int key, byte flag) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.count = count;
        // The caller's array reference is stored as is, so later changes to that array show
        // through here.
        this.items = items;
        this.key = key;
        this.flag = flag;
    }
}
