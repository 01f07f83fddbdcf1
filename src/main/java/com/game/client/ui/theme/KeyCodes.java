package com.game.client.ui.theme;

// Holder of the key-code enum that com.a.b.a.KeyCodeMap.directionOrdinals switches on.
public final class KeyCodes {
    /**
     * The KeyCodeMap switch names these constants; renaming or removing one breaks it.
     */
    public enum KeyCode { CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6 }
}
