package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The actor's hit area component. */
public final class Hitbox extends CollisionListener {

    public Hitbox(BodyActor actor) {
        // Bound to the actor's entity at construction.
        super(actor.getEntity());
    }
}
