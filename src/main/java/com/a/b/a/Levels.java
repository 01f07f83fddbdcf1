package com.a.b.a;

// Holder of the level enum that EnumSwitchMap.levelMap switches on.
final class Levels {
    /**
     * Package-private, so only this package can switch on it.
     */
    enum Level { ALPHA, BETA }
}
