package com.a.c.f.a.a;

import com.a.c.f.a.b.HostedActor;

/** Drives a hosted actor's body and tells its listener; a listener set replaces the one before. */
public final class BodyController {
    private final HostedActor actor;
    private Listener listener;

    public BodyController(HostedActor actor) {
        this.actor = actor;
    }

    /**
     * Replaces any earlier listener; a null is stored as given.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Told of what happens to the controlled body. */
    public interface Listener {
    }
}
