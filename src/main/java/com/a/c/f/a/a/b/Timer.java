/*
 * A collision listener built on the actor's entity, holding no state itself.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's timer component. */
public final class Timer extends CollisionListener {

    public Timer(BodyActor actor) {
        super(actor.getEntity());
    }
}
