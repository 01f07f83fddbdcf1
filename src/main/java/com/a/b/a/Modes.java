package com.a.b.a;

// Holder of the mode enum that EnumSwitchMap.modeMap switches on.
final class Modes {
    /**
     * Package-private, so only this package can switch on it.
     */
    enum Mode { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH }
}
