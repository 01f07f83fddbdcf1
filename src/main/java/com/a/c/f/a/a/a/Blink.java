package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** Blink effect of the actor. */
public final class Blink extends CollisionListener {

    /**
     * Registers on the actor's entity rather than on the actor.
     */
    public Blink(BodyActor actor) {
        super(actor.getEntity());
    }
}
