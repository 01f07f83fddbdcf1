/*
 * Attaches a collision listener to the body actor's entity, declaring nothing beyond its
 * constructor.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's steering component. */
public final class Steering extends CollisionListener {

    public Steering(BodyActor actor) {
        super(actor.getEntity());
    }
}
