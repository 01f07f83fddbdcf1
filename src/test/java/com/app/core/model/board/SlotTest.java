/*
 * Checks the static Slot registry, which is cleared first. Registering id 7 again replaces slot a
 * with c at the front of the order, ahead of b, leaving two slots.
 */
package com.app.core.model.board;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.utils.Array;
import org.junit.jupiter.api.Test;

class SlotTest {
    @Test
    void sameIdReplacesTheSlotButKeepsItsPlaceInTheOrder() {
        Slot.clear();
        Slot.register(new Slot(7, "a", "", "", 0));
        Slot.register(new Slot(3, "b", "", "", 0));
        Slot.register(new Slot(7, "c", "", "", 0));

        final Array<Slot> all = Slot.all();
        assertEquals(2, all.size);
        assertEquals("c", all.get(0).name);
        assertEquals("b", all.get(1).name);
    }
}
