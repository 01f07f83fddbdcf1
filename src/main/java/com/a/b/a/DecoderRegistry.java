/*
 * Defines a named Spine constraint data type that carries a growable list of bone data, a slot
 * reference and several numeric settings, and groups three sets of integer constants in nested
 * holder classes. Each holder computes its constants once in a static initializer and stores them
 * in a private array in a fixed slot order. It then exposes a public array copy, so callers can
 * iterate the constants without altering the private array.
 */
package com.a.b.a;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.ConstraintData;
import com.esotericsoftware.spine.SlotData;

public final class DecoderRegistry extends ConstraintData {
    /**
     * Bone data attached to this constraint; the list starts empty and the field is final, so its
     * contents can change but the list object itself cannot be replaced.
     */
    final Array<BoneData> decoders = new Array<>();

    SlotData mode;
    int index;
    int count;
    int length;
    float startRatio;
    float ratio;
    float weight;
    float bias;
    float shift;
    float rate;

    /**
     * The string is passed unchanged to the ConstraintData constructor, which keeps it as the
     * constraint's name.
     */
    public DecoderRegistry(String salt) {
        super(salt);
    }

    public static final class CipherMode {
        public static final int HEADER;
        public static final int MSG;
        private static final int[] ENTRIES;
        public static final int[] VALUES;

        static {
            HEADER = 0x31AB ^ 0x31AA;
            MSG = 0x68AE ^ 0x68AC;
            ENTRIES = new int[0x773 ^ (int) 9017556168943339377L];
            CipherMode.ENTRIES[0x7575 ^ 0x7575] = CipherMode.HEADER;
            CipherMode.ENTRIES[0x4C95 ^ 0x4C94] = CipherMode.MSG;
            // VALUES is cloned only after both slots are filled, so it holds both constants, and
            // writes to VALUES leave ENTRIES untouched.
            VALUES = CipherMode.ENTRIES.clone();
        }
    }

    public static final class LoggingLevel {
        public static final int ALL;
        public static final int INFO;
        public static final int ERROR;
        public static final int NONE;
        public static final int[] VALUES;
        private static final int[] ENTRIES;

        static {
            ALL = 0x4C69 ^ (int) 2079148313138973800L;
            INFO = 0x5F99 ^ (int) -6615278237557694565L;
            ERROR = 0x5C6D ^ (int) 1152812803279576174L;
            NONE = 0x28A2 ^ (int) -5480935893889963866L;
            int[] values = new int[(int) 425956753130130269L ^ 0xB59];
            values[0x7A5 ^ (int) 4891933201427072933L] = LoggingLevel.ALL;
            values[0x72DA ^ 0x72DB] = LoggingLevel.INFO;
            values[0x5090 ^ (int) -2473894999217909614L] = LoggingLevel.ERROR;
            values[0x5AA0 ^ (int) 1770288191157328547L] = LoggingLevel.NONE;
            ENTRIES = values;
            // Built through values(), which clones ENTRIES after all four slots are written, so
            // the public array is a separate full copy.
            VALUES = values();
        }

        /**
         * Returns a fresh clone on every call, so a caller may modify the result without affecting
         * ENTRIES or other callers.
         */
        public static int[] values() {
            return LoggingLevel.ENTRIES.clone();
        }
    }

    public static final class HashMode {
        public static final int NORMAL;

        public static final  int CACHED;
        public static final  int DIRECT;
        private static final int[] Values;
        public static final  int[] VALUES;

        static {
            NORMAL = (int) -7574043885828043927L ^ 0xB68;
            CACHED = (int) 4591181934750606856L ^ 0x260A;
            DIRECT = 0x549D ^ (int) -2073008816303090530L;
            Values = new int[(int) 364490685883111280L ^ 0x5773];
            HashMode.Values[0x6A6D ^ 0x6A6D] = HashMode.NORMAL;
            HashMode.Values[(int) -7181075685576785725L ^ 0x40C2] = HashMode.CACHED;
            HashMode.Values[0x7D44 ^ (int) -3698597755371881146L] = HashMode.DIRECT;
            // Copy taken after all three slots are assigned, so VALUES lists every constant in
            // slot order and stays independent of the private array.
            VALUES = HashMode.Values.clone();
        }
    }
}
