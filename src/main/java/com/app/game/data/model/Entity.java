package com.app.game.data.model;

/** What a listed entry is; the guild list's context menu offers EDIT to STANDARD and REMOVE to SPECIAL entries. */
public final class Entity {
    public enum Category { STANDARD, SPECIAL }

    /**
     * Holds only the enum and is never instantiated.
     */
    private Entity() {
    }
}
