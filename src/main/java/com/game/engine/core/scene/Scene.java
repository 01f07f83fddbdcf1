package com.game.engine.core.scene;

/**
 * The scene an entity belongs to; while it is suspended, its components are neither updated nor drawn.
 */
public interface Scene {
    /**
     * Asked on each call; a scene resumes simply by returning false again.
     */
    boolean isSuspended();
}
