/*
 * Four nested sets of consecutive int keys, numbered from 1 up to each set's size (4, 6, 2 and 3);
 * each keyTable call builds a new array listing its set's keys in ascending order.
 */
package com.a.c.d;

// One-based int constants that SwitchMapTable maps to case labels; keyTable() lists each set.
final class RowKeys {
    static final class RowKind {
        static final int FIRST = 1, SECOND = 2, THIRD = 3, FOURTH = 4;

        /**
         * Builds a new array on every call, so a caller that writes into it leaves the constants
         * and later tables unchanged.
         */
        static int[] keyTable() {
            return new int[] {FIRST, SECOND, THIRD, FOURTH};
        }
    }

    static final class RowSource {
        static final int FIRST = 1, SECOND = 2, THIRD = 3, FOURTH = 4, FIFTH = 5, SIXTH = 6;

        static int[] keyTable() {
            return new int[] {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH};
        }
    }

    static final class RowMode {
        static final int FIRST = 1, SECOND = 2;

        static int[] keyTable() {
            return new int[] {FIRST, SECOND};
        }
    }

    static final class RowState {
        static final int FIRST = 1, SECOND = 2, THIRD = 3;

        static int[] keyTable() {
            return new int[] {FIRST, SECOND, THIRD};
        }
    }
}
