/*
 * Checks that a ReadyPredicate built with null accepts a new Item, then rejects that same item
 * once its ready flag is set.
 */
package com.ui.button;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import org.junit.jupiter.api.Test;

class ReadyPredicateTest {
    @Test
    void inventoryFilterListsOnlyItemsNotReady() {
        final ReadyPredicate filter = new ReadyPredicate(null);
        final Item item = new Item();
        assertTrue(filter.accept(item));
        item.ready = true;
        assertFalse(filter.accept(item));
    }
}
