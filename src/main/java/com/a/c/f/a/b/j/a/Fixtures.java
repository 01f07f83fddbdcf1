/*
 * A collision listener tied to the body actor's entity, with no members but its constructor.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's fixture component. */
public final class Fixtures extends CollisionListener {

    public Fixtures(BodyActor actor) {
        super(actor.getEntity());
    }
}
