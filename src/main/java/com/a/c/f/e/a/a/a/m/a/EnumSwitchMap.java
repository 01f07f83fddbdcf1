/*
 * Maps each Settings.Mode ordinal to an int case number, so code can switch on the int it looks up
 * by ordinal rather than on the enum; the table is filled once when the class initializes.
 */
package com.a.c.f.e.a.a.a.m.a;

import com.app.core.common.option.Settings;

// Lookup table from Settings.Mode ordinals to switch case numbers.
final class EnumSwitchMap
{

    /**
     * Sized from the Mode constants present at run time; any ordinal not assigned below stays 0.
     */
    static final int[] $SwitchMap$com$app$core$common$option$Settings$Mode = new int[Settings.Mode.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded Mode throws
        // NoSuchFieldError, which is swallowed, leaving that slot 0 while later entries still
        // fill.
        try {
            // Case numbers come from constant XOR expressions evaluated during class
            // initialization.
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.ALPHA.ordinal()] = (int) -8920468686620310307L
                    ^ 0x44dc;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.BETA.ordinal()] = (int) -5660246625264596638L
                    ^ 0x960;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.GAMMA.ordinal()] = 0x1a4e
                    ^ 0x1a4d;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.DELTA.ordinal()] = (int) 171341453916649217L
                    ^ 0x3705;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.EPSILON.ordinal()] = 0x77a6
                    ^ (int) -1111441191498385501L;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$app$core$common$option$Settings$Mode[Settings.Mode.ZETA.ordinal()] = 0x7b21
                    ^ 0x7b27;
        } catch (NoSuchFieldError e) {}
    }

    /**
     * Holds no state; callers use the static table directly.
     */
    EnumSwitchMap()
    {
    }
}
