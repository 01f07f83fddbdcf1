/*
 * A collision listener built on the actor's entity; it holds no fields.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's kind component. */
public final class Kind extends CollisionListener {

    public Kind(BodyActor actor) {
        super(actor.getEntity());
    }
}
