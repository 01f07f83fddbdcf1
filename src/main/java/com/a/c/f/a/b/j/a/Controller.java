package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's control component. */
public final class Controller extends CollisionListener {
    private final BodyActor actor;

    public Controller(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    /** Stops the actor where it is. */
    public void stop() {
        // Zeroes the velocity only. Any chaser target stays set, and Chaser.update sets the
        // velocity again while chasing.
        actor.setVelocity(0f, 0f);
    }
}
