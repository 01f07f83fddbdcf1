package com.a.b.a;

import com.game.client.ui.theme.KeyCodes;

// Switch tables; the constants are one-based, hence the "- 1" on each index.
final class KeyCodeMap {
    /**
     * Filled in the static block below; a slot left at zero means no case is mapped for that
     * constant.
     */
    static final int[] keyOrdinals;
    static final int[] directionOrdinals;

    static {
        // Sized by the enum's value count, so every one-based constant minus one must fall below
        // this length or the store throws.
        directionOrdinals = new int[KeyCodes.KeyCode.values().length];
        try {
            // Each store sits in its own try so a constant absent at run time raises
            // NoSuchFieldError only for that entry and the rest still fill.
            directionOrdinals[KeyCodes.KeyCode.CODE_1 - 1] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_2 - 1] = 2;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_3 - 1] = 3;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_4 - 1] = 4;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_5 - 1] = 5;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_6 - 1] = 6;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        // Same pattern as above, sized by the Key enum's value count.
        keyOrdinals = new int[KeyController.Key.values().length];
        try {
            keyOrdinals[KeyController.Key.CODE_1 - 1] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_2 - 1] = 2;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_3 - 1] = 3;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_4 - 1] = 4;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
    }
}
