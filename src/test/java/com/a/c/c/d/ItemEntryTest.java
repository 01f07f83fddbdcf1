/*
 * Exercises pooled ItemEntry and ItemSlot objects and the static id lookups of ItemCatalog and
 * Entry; those lookups are shared static state, which the second test empties for Entry at its
 * end.
 */
package com.a.c.c.d;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ItemEntryTest {

    /**
     * Takes a slot from the shared pool, so a reused instance gets the given id and state written
     * over it.
     */
    private static ItemSlot slot(int id, ItemSlot.State state) {
        ItemSlot slot = ItemSlot.POOL.obtain();
        slot.id = id;
        slot.state = state;
        return slot;
    }

    @Test
    void onlyAnActiveSlotCountsAndResetHandsTheSlotsBackToTheirPool() {
        ItemEntry entry = (ItemEntry) ItemEntry.POOL.obtain();
        entry.slots.add(slot(1, ItemSlot.State.ACTIVE));
        entry.slots.add(slot(2, ItemSlot.State.NONE));

        assertTrue(entry.hasSlot(1));
        assertFalse(entry.hasSlot(2));
        assertFalse(entry.hasSlot(3));
        // An unknown id reports State.NONE rather than null.
        assertEquals(ItemSlot.State.NONE, entry.getSlot(3));

        // The pool's free count before reset; reset must hand back both slots, the NONE one
        // included, so the count grows by exactly 2.
        int free = ItemSlot.POOL.getFree();
        entry.reset();
        assertEquals(0, entry.slots.size);
        assertEquals(free + 2, ItemSlot.POOL.getFree());
    }

    @Test
    void catalogsAndEntriesAreFoundByIdUntilCleared() {
        ItemCatalog catalog = new ItemCatalog(5, "n", "l", "k");
        ItemCatalog.put(catalog);
        Entry entry = new Entry(9, "e", new String[0], 0);
        Entry.put(entry);

        assertSame(catalog, ItemCatalog.getById(5));
        assertSame(entry, Entry.get(9));
        assertNull(Entry.get(10));
        // Entry.clear empties its id lookup; ItemCatalog's lookup is left as it is.
        Entry.clear();
        assertNull(Entry.get(9));
    }
}
