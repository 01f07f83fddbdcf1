/*
 * A collision listener built on the body actor's entity, holding only its constructor.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's wandering component. */
public final class Wander extends CollisionListener {

    public Wander(BodyActor actor) {
        super(actor.getEntity());
    }
}
