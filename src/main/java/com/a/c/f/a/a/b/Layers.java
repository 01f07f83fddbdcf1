/*
 * A collision listener on the actor's entity, keeping no fields of its own.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's layer component. */
public final class Layers extends CollisionListener {

    public Layers(BodyActor actor) {
        super(actor.getEntity());
    }
}
