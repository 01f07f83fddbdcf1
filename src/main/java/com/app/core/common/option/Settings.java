package com.app.core.common.option;

// Holder of the mode enum that com.a.c.f.e.a.a.a.m.a.EnumSwitchMap switches on.
public final class Settings {
    /**
     * Reordering or inserting constants shifts the ordinals that switch maps rely on.
     */
    public enum Mode { ALPHA, BETA, GAMMA, DELTA, EPSILON, ZETA }
}
