/*
 * A collision listener built on the actor's entity, with no state of its own.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's indicator component. */
public final class Indicator extends CollisionListener {

    public Indicator(BodyActor actor) {
        super(actor.getEntity());
    }
}
