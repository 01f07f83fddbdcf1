/*
 * A collision listener bound to the body actor's entity; it declares only its constructor.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's animation component. */
public final class Animator extends CollisionListener {

    public Animator(BodyActor actor) {
        super(actor.getEntity());
    }
}
