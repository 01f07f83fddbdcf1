package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's scaler; cleared when the actor runs out of time. */
public final class Scaler extends CollisionListener {

    /**
     * Registers on the actor's entity rather than on the actor itself.
     */
    public Scaler(BodyActor actor) {
        super(actor.getEntity());
    }

    /** Clears what the component holds when its actor runs out of time. */
    public void reset() {
    }
}
