/*
 * Holds two static int tables, filled once when the class initializes, that turn an enum
 * constant's ordinal into a small case number: KeyCodes.KeyCode CODE_1 to CODE_6 map to 1 to 6,
 * and KeyController.Key CODE_1 to CODE_4 map to 1 to 4.
 */
package com.a.b.a;

import com.game.client.ui.theme.KeyCodes;

// Switch tables: each constant's ordinal indexes its case number.
final class KeyCodeMap {
    /**
     * Indexed by KeyController.Key ordinal; a slot with no value set below reads 0.
     */
    static final int[] keyOrdinals;
    static final int[] directionOrdinals;

    static {
        // Sized by the enum's value count, so every ordinal falls below
        // this length.
        directionOrdinals = new int[KeyCodes.KeyCode.values().length];
        // Each store sits in its own try, so if one constant cannot be resolved the
        // NoSuchFieldError leaves only that slot at 0 and the rest are still filled.
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_1.ordinal()] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_2.ordinal()] = 2;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_3.ordinal()] = 3;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_4.ordinal()] = 4;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_5.ordinal()] = 5;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            directionOrdinals[KeyCodes.KeyCode.CODE_6.ordinal()] = 6;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        // Same pattern for KeyController.Key, with case numbers 1 to 4.
        keyOrdinals = new int[KeyController.Key.values().length];
        try {
            keyOrdinals[KeyController.Key.CODE_1.ordinal()] = 1;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_2.ordinal()] = 2;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_3.ordinal()] = 3;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
        try {
            keyOrdinals[KeyController.Key.CODE_4.ordinal()] = 4;
        } catch (final NoSuchFieldError noSuchFieldError) {
        }
    }
}
