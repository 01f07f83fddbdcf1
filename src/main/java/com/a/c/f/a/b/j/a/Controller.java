package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's control component. */
public final class Controller extends CollisionListener {

    public Controller(BodyActor actor) {
        super(actor.getEntity());
    }
}
