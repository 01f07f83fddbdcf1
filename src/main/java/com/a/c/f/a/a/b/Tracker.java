package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's tracker; cleared when the actor runs out of time. */
public final class Tracker extends CollisionListener {

    /**
     * Registers on the actor's entity rather than on the actor itself.
     */
    public Tracker(BodyActor actor) {
        super(actor.getEntity());
    }

    /** Clears what the component holds when its actor runs out of time. */
    public void reset() {
    }
}
