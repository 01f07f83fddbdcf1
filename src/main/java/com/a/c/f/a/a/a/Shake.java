package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** Shake effect of the actor. */
public final class Shake extends CollisionListener {

    /**
     * The component registers on the entity the actor holds.
     */
    public Shake(BodyActor actor) {
        super(actor.getEntity());
    }
}
