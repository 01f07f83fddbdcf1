package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** Glow effect of the actor. */
public final class Glow extends CollisionListener {

    /**
     * Attached to the actor's entity, not to the actor itself.
     */
    public Glow(BodyActor actor) {
        super(actor.getEntity());
    }
}
