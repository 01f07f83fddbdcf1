package com.game.engine.core;

/** What a seeker's target is: an actor's body or a collector. */
public enum EntityType {
    /**
     * Renaming or reordering changes what name() and ordinal() return.
     */
    BODY,
    COLLECTOR
}
