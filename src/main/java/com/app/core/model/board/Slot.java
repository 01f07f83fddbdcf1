/*
 * Keeps a static map of slots keyed by id, filled through register and emptied by clear. all hands
 * back the registered slots as an Array.
 */
package com.app.core.model.board;

import com.a.c.h.Utils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;

public final class Slot
{
    private static final OrderedMap slots;

    static {
        slots = new OrderedMap();
    }

    public static void register(final Slot slot) {
        // A slot whose id is already registered replaces the earlier one. OrderedMap keeps the id
        // at its first insertion position.
        Slot.slots.put(slot.id, slot);
    }

    public static void clear() {
        Slot.slots.clear();
    }

    public static Array<Slot> all() {
        return Utils.toArray(Slot.slots);
    }

    public int id;
    public String name;
    public int order;
    public String label;
    public String detail;

    /**
     * The constructor takes order last, after detail, unlike the field order.
     */
    public Slot(final int id, final String name, final String label, final String detail, final int order) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.order = order;
    }
}
