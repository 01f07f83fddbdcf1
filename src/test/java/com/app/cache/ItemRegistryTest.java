/*
 * Covers two lookups. First, an ItemRecord registered after its Item and Label resolves both by
 * id, and a Slot finds the record by its number. Second, ItemRegistry.getAll keeps registration
 * order, leaves out entries whose last flag is false and lets a later registration under the same
 * id take the earlier one's place.
 */
package com.app.cache;

import static org.junit.jupiter.api.Assertions.*;

import com.a.c.c.j.Item;
import org.junit.jupiter.api.Test;

class ItemRegistryTest {

    @Test
    void slotFindsTheRecordRegisteredUnderItsIdAndTheRecordItsItemAndRow() {
        Item item = new Item();
        item.id = 7;
        Item.register(item);
        Label row = new Label(3, "row", 1, true);
        Label.register(row);
        ItemRecord record = new ItemRecord(11, 3, 7, "t", "n", "c", "h", 2, "d");
        ItemRecord.register(record);

        assertSame(item, record.item);
        assertSame(row, record.rowPool);
        assertSame(record, new Slot(11, (byte) 0).registry);
        assertNull(new Slot(12, (byte) 0).registry);
    }

    @Test
    void getAllKeepsRegistrationOrderLeavesOutHiddenItemsAndALaterIdReplaces() {
        // The registry is static, so it is cleared first; entries left by other tests would
        // otherwise change getAll's size.
        ItemRegistry.clear();
        ItemRegistry a = new ItemRegistry(1, "a", "c", "t", "d", null, true);
        ItemRegistry hidden = new ItemRegistry(2, "b", "c", "t", "d", null, false);
        ItemRegistry c = new ItemRegistry(3, "c", "c", "t", "d", null, true);
        ItemRegistry.register(a);
        ItemRegistry.register(hidden);
        ItemRegistry.register(c);
        ItemRegistry a2 = new ItemRegistry(1, "a2", "c", "t", "d", null, true);
        ItemRegistry.register(a2);

        assertSame(a2, ItemRegistry.getById(1));
        assertSame(hidden, ItemRegistry.getById(2));
        assertNull(ItemRegistry.getById(4));
        assertEquals(2, ItemRegistry.getAll().size);
        assertSame(a2, ItemRegistry.getAll().get(0));
        assertSame(c, ItemRegistry.getAll().get(1));
    }
}
