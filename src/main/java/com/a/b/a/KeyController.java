package com.a.b.a;

// Holder of the key enum that KeyCodeMap.keyOrdinals switches on.
final class KeyController {
    /**
     * Package-private, so only this package can switch on it.
     */
    enum Key { CODE_1, CODE_2, CODE_3, CODE_4 }
}
