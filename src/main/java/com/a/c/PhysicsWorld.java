package com.a.c;

/** The game's shared UI state: the running item cooldown the HUD buttons show. */
public final class PhysicsWorld {
    /** When the running cooldown began (ms) and how long it lasts (ms, never 0: the buttons divide by it). */
    public static long cooldownStart;
    public static long cooldownDuration = 1L;

    private PhysicsWorld() {
    }
}
