/*
 * Holds six int flag constants, each built by XORing a hex literal with a long cast to int, which
 * keeps only the long's low 32 bits.
 */
package com.a.a.b.a;

public final class Flags {
    public static final int FLAG_1 = (int) 6985631781433121607L ^ 0x1b46; //1
    public static final int FLAG_2 = 0x3b96 ^ (int) -4218217712184181868L; //2
    public static final int FLAG_3 = (int) 657531232132807196L ^ 0x3a1f;
    public static final int FLAG_4 = 0x4ad4 ^ (int) 3214592182774155984L;
    public static final int FLAG_5 = 0x7f74 ^ 0x7f71;
    public static final int FLAG_6 = (int) 929343747903218878L ^ 0x64b8;
    /**
     * Lists the flags in declaration order, FLAG_1 first.
     */
    private static final int[] VALUES = {FLAG_1, FLAG_2, FLAG_3, FLAG_4, FLAG_5, FLAG_6};
}
