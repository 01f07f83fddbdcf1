package com.a.a.b;

/**
 * Where an entity stands in the world: not added, queued, in the world, queued for removal, removed.
 */
public enum Status {
    /**
     * Declared in order, from never added through to removed.
     */
    NONE, PENDING, ACTIVE, REMOVING, REMOVED
}
