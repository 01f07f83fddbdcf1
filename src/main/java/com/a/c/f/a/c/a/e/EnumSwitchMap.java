/*
 * Builds a lookup table once, when the class is first initialised, so that other code can turn an
 * engine value into a small int by indexing with that value's ordinal. The static initialiser
 * writes one entry per named engine constant, and each write sits in its own try block. The JVM
 * only lets readers see the class after that initialiser has finished, and this holds for every
 * thread. Any entry that is never written keeps the int default of 0.
 */
package com.a.c.f.a.c.a.e;

import com.a.a.b.engine;

// Maps each engine constant's ordinal to its case index in the outer class's switch.
final class EnumSwitchMap {
    /**
     * The array is sized from engine.values() rather than a fixed count, so every ordinal of the
     * engine class loaded at run time is a valid index. This holds even if that class has more or
     * fewer constants than are named below. If engine itself fails to initialise here, this class
     * fails too: its first use raises ExceptionInInitializerError, and later uses raise
     * NoClassDefFoundError. The field is final, but the array's elements are not.
     */
    static final int[] switchMap = new int[engine.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded engine class
        // skips only its own entry. A single shared try would abandon every assignment after the
        // first missing constant.
        try {
            // Resolving engine.CONSTANT_1 throws NoSuchFieldError when that field is absent at
            // link time. The error is swallowed, this slot keeps 0, and the initialiser goes on to
            // the next block.
            EnumSwitchMap.switchMap[engine.CONSTANT_1.ordinal()] = 0x3119 ^ 0x3118;
        }
        catch (NoSuchFieldError ignored) {
        }

        // The order of these blocks does not affect the result. Distinct enum constants have
        // distinct ordinals, so each block writes its own slot and no block overwrites another's.
        try {
            // The right-hand side is a constant expression: a primitive cast of a literal and an
            // XOR of ints. It is therefore folded when the class is compiled, and nothing is
            // computed at run time.
            EnumSwitchMap.switchMap[engine.CONSTANT_2.ordinal()] = 0x65f2 ^ ((int)2919621332192749040L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_3.ordinal()] = 0x1bff ^ 0x1bfc;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            // Narrowing a long to int keeps only its low 32 bits, so the upper half of this
            // literal has no effect on the stored value.
            EnumSwitchMap.switchMap[engine.CONSTANT_4.ordinal()] = 0x2e51 ^ ((int)-5504226844406174123L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_5.ordinal()] = 0x10f2 ^ 0x10f7;
        }
        catch (NoSuchFieldError ignored) {
        }

        // Only NoSuchFieldError is caught. Any other error raised while resolving a constant
        // escapes the initialiser and leaves the whole class unusable, not just this slot.
        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_6.ordinal()] = 0x1a37 ^ 0x1a31;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_7.ordinal()] = 0x7bc1 ^ 0x7bc6;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_8.ordinal()] = 0x6e2c ^ 0x6e24;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_9.ordinal()] = 0x39e4 ^ 0x39ed;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            // ordinal() gives the constant's position in the engine class loaded at run time, not
            // its place in this list. Reordering constants in engine therefore moves which slot is
            // written, but a lookup for a given constant still returns the value assigned here.
            EnumSwitchMap.switchMap[engine.CONSTANT_10.ordinal()] = 0x4d5b ^ ((int)7726490094982417745L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_11.ordinal()] = 0x56de ^ ((int)-2680527065534409003L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_12.ordinal()] = 0x70c7 ^ ((int)-4226068448544788277L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_13.ordinal()] = 0x6049 ^ 0x6044;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_14.ordinal()] = 0x8b6 ^ 0x8b8;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_15.ordinal()] = 0x36b2 ^ 0x36bd;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_16.ordinal()] = 0x2bc9 ^ 0x2bd9;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_17.ordinal()] = 0x27cf ^ ((int)-8827695400161892386L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_18.ordinal()] = 0x7dd5 ^ ((int)-8324437653839643193L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_19.ordinal()] = 0x3421 ^ ((int)1887953841048007730L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_20.ordinal()] = 0x78bc ^ ((int)2174765134235334824L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_21.ordinal()] = 0x53c4 ^ ((int)289728581003662289L);
        }
        catch (NoSuchFieldError ignored) {
        }

        // A slot is written only when its block runs and the field resolves. A 0 read from the
        // table therefore cannot show whether that constant's block failed or never existed.
        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_22.ordinal()] = 0x621 ^ 0x637;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_23.ordinal()] = 0x5868 ^ ((int)-7284011002096494465L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_24.ordinal()] = 0x3314 ^ 0x330c;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_25.ordinal()] = 0xc3b ^ ((int)-3372616296020571102L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_26.ordinal()] = 0x73b8 ^ 0x73a2;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_27.ordinal()] = 0x5a58 ^ ((int)6487330740903107139L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_28.ordinal()] = 0x1f68 ^ ((int)7171301203299540852L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_29.ordinal()] = 0x4c3f ^ 0x4c22;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_30.ordinal()] = 0x6f91 ^ 0x6f8f;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_31.ordinal()] = 0x36c3 ^ 0x36dc;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_32.ordinal()] = 0x4178 ^ ((int)877458588757410136L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_33.ordinal()] = 0x47de ^ ((int)6898532404470761471L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            // Entries are keyed only by ordinal. A constant added to engine without a block here
            // keeps 0 in its slot, and a lookup for it looks the same as a lookup for a constant
            // whose field was missing.
            EnumSwitchMap.switchMap[engine.CONSTANT_34.ordinal()] = 0x96 ^ 0xb4;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_35.ordinal()] = 0x7693 ^ ((int)8993616107134809776L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_36.ordinal()] = 0x6017 ^ ((int)-3804128451909099469L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_37.ordinal()] = 0x24a ^ 0x26f;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_38.ordinal()] = 0x325c ^ ((int)1606647364494307962L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_39.ordinal()] = 0x3d08 ^ ((int)8324271228151938351L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_40.ordinal()] = 0x7329 ^ 0x7301;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_41.ordinal()] = 0x42f2 ^ ((int)-4730534991937649957L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_42.ordinal()] = 0x53b7 ^ ((int)6634778750586213277L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_43.ordinal()] = 0x1a5b ^ ((int)2791156940518988400L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_44.ordinal()] = 0x31dd ^ ((int)-1631705006858030607L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_45.ordinal()] = 0x109a ^ ((int)8733768090350784695L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_46.ordinal()] = 0x48a7 ^ ((int)-3604884025694467959L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_47.ordinal()] = 0x524d ^ 0x5262;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_48.ordinal()] = 0x5fba ^ ((int)1998417440668671882L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            // Lookups go only through the ordinal and never touch engine's names. Renaming a
            // constant in engine without recompiling this class fails here as a swallowed
            // NoSuchFieldError, leaving a 0 slot, rather than failing at the place that reads the
            // table.
            EnumSwitchMap.switchMap[engine.CONSTANT_49.ordinal()] = 0x45d1 ^ 0x45e0;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_50.ordinal()] = 0x7385 ^ 0x73b7;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_51.ordinal()] = 0x134b ^ ((int)-215108437678222472L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_52.ordinal()] = 0x4c15 ^ ((int)-2066371137620653023L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_53.ordinal()] = 0x2cc7 ^ ((int)5337515498378636530L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_54.ordinal()] = 0x1df2 ^ ((int)5897715727837699524L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_55.ordinal()] = 0x7ffb ^ 0x7fcc;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_56.ordinal()] = 0x61a2 ^ ((int)4983541611150467482L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_57.ordinal()] = 0x172e ^ ((int)-2021548824559872233L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_58.ordinal()] = 0x164f ^ 0x1675;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_59.ordinal()] = 0x4fd6 ^ 0x4fed;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            EnumSwitchMap.switchMap[engine.CONSTANT_60.ordinal()] = 0x5f51 ^ ((int)-7662356337648443539L);
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            // This is the final entry. Once this block ends, the static initialiser completes and
            // the table becomes visible to all threads through class initialisation. Readers need
            // no extra synchronisation as long as nothing writes to the array afterwards.
            EnumSwitchMap.switchMap[engine.CONSTANT_61.ordinal()] = 0x1116 ^ 0x112b;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
