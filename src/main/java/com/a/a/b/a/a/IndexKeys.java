package com.a.a.b.a.a;

/**
 * Four index constants. The static block also fills a local lookup array
 * that is never read afterwards.
 */
public final class IndexKeys {

    /**
     * Each key is a cast long XORed with a hex literal; the cast keeps only the low 32 bits of the
     * long.
     */
    public static final int KEY_ONE =   (int) 432324514592867302L ^  0x000043E7;
    public static final int KEY_TWO =   (int) 310712923628517424L ^  0x00003832;
    public static final int KEY_THREE = 0x00006AF5                ^  0x00006AF6;
    public static final int KEY_FOUR =  0x00000BFD                ^  0x00000BF9;

    static {
        int[] keys = new int[(int) -4968475273897951849L ^  0x00003D93];
        keys[(int)-2631980418827547852L ^  0x00000B34] = KEY_ONE;
        keys[(int)2722872466660658342L  ^  0x00000CA7] = KEY_TWO;
        // Addition binds tighter than XOR, so the index is 0x1839 XORed with 0x1839 + 2, not
        // (0x1839 ^ 0x1839) + 2.
        keys[0x1839                     ^  0x00001839 + 2] = KEY_THREE;
        // The subtraction also happens before the XOR.
        keys[0x00005A73                 ^  0x00005A73 - 3] = KEY_FOUR;
    }
}
