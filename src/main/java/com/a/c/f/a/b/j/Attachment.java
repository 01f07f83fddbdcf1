package com.a.c.f.a.b.j;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** What is attached to the actor. */
public final class Attachment extends CollisionListener {

    public Attachment(BodyActor actor) {
        super(actor.getEntity());
    }
}
