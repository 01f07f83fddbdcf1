package com.app.core.data.batch;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BatchesTest {

    @Test
    void anEntryAddedToABatchAlsoJoinsTheFirstTwoAndEachKeepsTheNewestFifty() {
        Batches batches = new Batches();
        Entry first = new Entry();
        batches.addToThirdBatch(first);
        assertTrue(batches.firstBatch.contains(first, true));
        assertTrue(batches.secondBatch.contains(first, true));
        assertTrue(batches.thirdChanged && batches.firstChanged && batches.secondChanged);

        for (int i = 0; i < 50; i++) {
            batches.addToFourthBatch(new Entry());
        }
        assertEquals(50, batches.firstBatch.size);
        assertFalse(batches.firstBatch.contains(first, true));
        assertTrue(batches.thirdBatch.contains(first, true));
        assertEquals(50, batches.fourthBatch.size);
    }
}
