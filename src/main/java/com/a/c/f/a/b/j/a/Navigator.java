package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's path-finding component. */
public final class Navigator extends CollisionListener {

    public Navigator(BodyActor actor) {
        super(actor.getEntity());
    }
}
