package com.game.framework.types;

/** What kind of world object a stateful entity is. */
public enum BodyType {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    CONTAINER, COLLECTOR
}
