package com.a.c.f.a.a.a;

import com.a.c.f.a.a.BodyController;
import com.a.c.f.a.b.HostedActor;

/** A listener of a hosted actor's body controller. */
public final class ContactCallback implements BodyController.Listener {
    private final HostedActor actor;

    /**
     * The actor is set once here and never replaced.
     */
    public ContactCallback(HostedActor actor) {
        this.actor = actor;
    }
}
