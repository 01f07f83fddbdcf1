package com.game.engine.physics.state;

/**
 * Where a component stands in the world: queued, started, queued for removal, removed.
 */
public enum Category {
    /**
     * Declared in the order a component passes through them.
     */
    ADDED, ACTIVE, REMOVING, REMOVED
}
