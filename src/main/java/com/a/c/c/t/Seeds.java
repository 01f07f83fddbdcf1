/*
 * Builds a private int array once at class load from three public constants. copySeeds hands out a
 * clone so callers cannot change the shared array.
 */
package com.a.c.c.t;

public final class Seeds
{
    public static final int seedA =
        (0x38ad ^ (int) -3974618205221013332L);
    public static final int seedB =
        (0x34f0 ^ 0x34f2);
    public static final int seedC =
        (0x129c ^ 0x129f);

    private static final int[] seeds;

    static {
        int[] values = new int[(int) -1007408424935212244L ^ 0x3b2f];
        values[0x285b ^ 0x285b] = seedA;
        values[0x2ff5 ^ 0x2ff4] = seedB;
        values[(int) -2581994545759626160L ^ 0x5c52] = seedC;
        seeds = values;
    }

    /**
     * Each call allocates a new array.
     */
    public static int[] copySeeds() {

        return seeds.clone();
    }
}
