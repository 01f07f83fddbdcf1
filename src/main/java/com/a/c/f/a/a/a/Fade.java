package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** Fade effect of the actor. */
public final class Fade extends CollisionListener {

    /**
     * Registers on the actor's entity, not on the actor itself.
     */
    public Fade(BodyActor actor) {
        super(actor.getEntity());
    }
}
