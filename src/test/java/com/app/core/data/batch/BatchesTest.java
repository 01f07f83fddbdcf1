/*
 * Checks that adding to the third or fourth batch also adds the entry to the first two, and that
 * every batch keeps at most fifty entries. It also checks that an entry still held by the third
 * batch is not handed out again by its pool.
 */
package com.app.core.data.batch;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.utils.Pools;
import org.junit.jupiter.api.Test;

class BatchesTest {

    @Test
    void anEntryAddedToABatchAlsoJoinsTheFirstTwoAndEachKeepsTheNewestFifty() {
        Batches batches = new Batches();
        Entry first = Pools.obtain(Entry.class);
        batches.addToThirdBatch(first);
        assertTrue(batches.firstBatch.contains(first, true));
        assertTrue(batches.secondBatch.contains(first, true));
        assertTrue(batches.thirdChanged && batches.firstChanged && batches.secondChanged);

        // Fifty entries through the fourth batch make 51 in the first, so first, the oldest, is
        // dropped there. The third batch saw only first, so it keeps it.
        for (int i = 0; i < 50; i++) {
            batches.addToFourthBatch(new Entry());
        }
        assertEquals(50, batches.firstBatch.size);
        assertFalse(batches.firstBatch.contains(first, true));
        assertTrue(batches.thirdBatch.contains(first, true));
        assertEquals(50, batches.fourthBatch.size);
        // the third batch still holds it, so its pool does not hand it out again
        assertNotSame(first, Pools.obtain(Entry.class));
    }
}
