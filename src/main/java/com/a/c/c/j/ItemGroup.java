package com.a.c.c.j;

import com.badlogic.gdx.utils.Array;

/**
 * Items kept together; clearing the group clears each item before letting it go.
 */
public final class ItemGroup {
    public Array<Item> items = new Array<>();

    public void clear() {
        for (Item item : items) {
            // Null entries are skipped; every non-null item is cleared before the list is emptied.
            if (item != null) item.clear();
        }
        items.clear();
    }
}
