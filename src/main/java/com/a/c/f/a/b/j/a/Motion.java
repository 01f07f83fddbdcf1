/*
 * Binds a collision listener to the body actor's entity; the constructor is its only member.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's motion component. */
public final class Motion extends CollisionListener {

    public Motion(BodyActor actor) {
        super(actor.getEntity());
    }
}
