/*
 * Holds a layout, six lists of Item, five single Item references and five lists of Slot as public
 * shared state. Each dispose method passes one Item list to disposeAll. Nothing here touches the
 * Slot lists or the single references.
 */
package com.a.c.c.t;

import com.a.c.c.j.Item;
import com.a.c.c.v.Layout;
import com.a.c.c.v.a.Slot;
import com.badlogic.gdx.utils.Array;

public final class Pool {
	public Layout layout = new Layout();
	public Array<Item> items = new Array<Item>();
	public Array<Item> spare = new Array<>();
	public Array<Item> cache = new Array<Item>();
	public Array<Item> buffer = new Array<Item>();
    public Array<Item> queue = new Array<Item>();

    public Item first;
    public Item second;
    public Item third;
    public Item fourth;
    public Item fifth;

	public Array<Item> waiting = new Array<Item>();
	public Array<Slot> frozen = new Array<>();
	public Array<Slot> active = new Array<>();
	public Array<Slot> ready = new Array<>();
	public Array<Slot> sleeping = new Array<>();
	public Array<Slot> stale = new Array<>();

	public final void disposeItems() {
		disposeAll(items);
	}

	/**
	 * Acts on the spare list.
	 */
	public final void disposePending() {
		disposeAll(spare);
	}

    public final void disposeCache() {
        disposeAll(cache);
    }

    public final void disposeBuffer() {
        disposeAll(buffer);
    }

    public final void disposeQueue() {
        disposeAll(queue);
    }

    public final void disposeWaiting() {
        disposeAll(waiting);
    }

    /**
     * Returns at once on a null or empty list and skips null entries. Each item is cleared before
     * the array is emptied, so [a, null, b] calls a.clear() and b.clear() and leaves size 0.
     */
    private static void disposeAll(final Array<Item> items) {
        if (items == null || items.isEmpty()) return;
        for (final Item i : items) {
            if (i != null) {
                i.clear();
            }
        }
        items.clear();
    }
}
