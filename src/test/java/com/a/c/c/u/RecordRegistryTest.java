/*
 * Drives RecordRegistry's timers list: a new id is inserted at the front, registering a known id
 * again updates only its time and offset while keeping its label and position, and remove takes
 * one id out.
 */
package com.a.c.c.u;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RecordRegistryTest {

    @Test
    void aNewTimerGoesFirstAKnownIdOnlyMovesItsTimeAndRemoveDropsIt() {
        RecordRegistry registry = new RecordRegistry();
        assertNull(registry.describeFirst());
        registry.register(1, "one", 0L, 0);
        registry.register(2, "two", 0L, 0);
        // Re-registering id 1 moves its time to 5 and its offset to 6, but the label stays "one"
        // and the timer stays second.
        registry.register(1, "renamed", 5L, 6);

        assertEquals(2, registry.timers.size);
        assertEquals(2, registry.timers.get(0).id);
        Timer one = registry.timers.get(1);
        assertEquals("one", one.label);
        assertEquals(5L, one.time);
        assertEquals(6, one.offset);
        assertTrue(registry.describeFirst().startsWith("two "));

        registry.remove(2);
        assertEquals(1, registry.timers.size);
        assertSame(one, registry.timers.first());
    }
}
