/*
 * A collision listener on the body actor's entity; it has only a constructor.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's pursuit component. */
public final class Pursuit extends CollisionListener {

    public Pursuit(BodyActor actor) {
        super(actor.getEntity());
    }
}
