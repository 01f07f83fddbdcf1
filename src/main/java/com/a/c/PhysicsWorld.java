package com.a.c;

import com.a.c.c.u.RecordRegistry;

/** The game's shared UI state: the running item cooldown the HUD buttons show, the timers the HUD toast lists. */
public final class PhysicsWorld {
    /** When the running cooldown began (ms) and how long it lasts (ms, never 0: the buttons divide by it). */
    public static long cooldownStart;
    public static long cooldownDuration = 1L;
    public static RecordRegistry records = new RecordRegistry();

    private PhysicsWorld() {
    }
}
