/*
 * Keeps one slot's strings, item array, timestamp and flags. The constructor stores mode as hint
 * and showSensitive as enabled, and leaves level and dirty at their defaults.
 */
package com.game.core.data.inventory;

import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;

public final class SlotRecord {
    public int index;
    public String title, name, hint;
    private String tag;

    public Array<Item> items;
    public long timestamp;
    public int level;
    public boolean enabled, dirty;

    public SlotRecord(int slot, String slotTitle, String keyTag, String name, String mode, long timestamp, boolean showSensitive) {
        this.index = slot;
        this.title = slotTitle;
        this.tag = keyTag;
        this.name = name;
        this.hint = mode;
        this.items = new Array<Item>();
        this.timestamp = timestamp;
        this.enabled = showSensitive;
    }

    // 清空字符串字段,释放并丢弃物品数组
    public final void reset() {
        title = null;
        tag = null;
        name = null;
        hint = null;
        if (items != null) {
            for (Item item : items) {
                if (item != null) item.clear();
            }
            items.clear();
            // Afterwards items is null, so any later use must check it first; index, timestamp,
            // level and both flags keep their values.
            items = null;
        }
    }
}
