package com.a.c.c.records;

/** A record the item window shows as a tab: its title, the hint line of its tab, and the key it is asked for by. */
public final class Record {
    public String title;
    public String tick;
    public int key;
    /** The items of the record, a row each in its list (RecordList); data is the id its row's menu acts on. */
    public final com.badlogic.gdx.utils.Array<Item> items = new com.badlogic.gdx.utils.Array<>();

    /**
     * Not com.a.c.c.j.Item: this Item carries only the int data.
     */
    public static final class Item {
        public int data;
    }
}
