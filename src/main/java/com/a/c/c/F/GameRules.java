package com.a.c.c.F;

/** The rules a layer of the world is played under (PhysicsWorld.session resolves a layer to its mode). */
public final class GameRules {
    private GameRules() {
    }

    /**
     * STANDARD is the only mode, yet resolve still returns null for a layer left unset.
     */
    public enum Mode { STANDARD }
}
