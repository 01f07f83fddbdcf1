package com.a.a.b;

/**
 * Holds only the constant; nothing needs an instance of this class.
 */
public final class EntityIndex {
    /** Index of an entity that has none yet. */
    public static final int NONE = -1;
}
