/*
 * Checks that clear on a new CacheRegistry nulls holderAlpha's entry, resets its label to the
 * empty string, and also wipes the released Item's definition and count.
 */
package com.a.c.c.e;

import static org.junit.jupiter.api.Assertions.*;

import com.a.c.c.j.Item;
import org.junit.jupiter.api.Test;

class CacheRegistryTest {

    @Test
    void clearEmptiesEveryHolderAndClearsTheItemsItLetsGo() {
        CacheRegistry cache = new CacheRegistry();
        Item held = new Item();
        // A definition and a count of 4 are set so that their clearing shows.
        held.definition = new Item.Definition();
        held.count = 4;
        cache.holderAlpha.entryPrimary = held;
        cache.holderAlpha.label = "x";

        cache.clear();

        assertNull(cache.holderAlpha.entryPrimary);
        assertEquals("", cache.holderAlpha.label);
        assertNull(held.definition);
        assertEquals(0, held.count);
    }
}
