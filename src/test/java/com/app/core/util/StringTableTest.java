/*
 * After initStrings, keyNames and TimeUtil.unitNames must hold only empty strings. Comparing as
 * sets ignores length and order, but an empty array would not match.
 */
package com.app.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class StringTableTest {
    @Test
    void blankTablesLoadAsEmptyStrings() {
        StringTable.initStrings();
        assertEquals(new HashSet<>(List.of("")), new HashSet<>(Arrays.asList(StringTable.keyNames)));
        assertEquals(new HashSet<>(List.of("")), new HashSet<>(Arrays.asList(TimeUtil.unitNames)));
    }
}
