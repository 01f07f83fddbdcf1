package com.a.c.f.a.b.j;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** What is attached to the actor. */
public final class Attachment extends CollisionListener {
    /** Whom the actor's strike is aimed at; cleared once it is thrown. */
    public Object actor;


    /**
     * Bound to the actor's entity. actor starts null until a target is set.
     */
    public Attachment(BodyActor actor) {
        super(actor.getEntity());
    }
}
