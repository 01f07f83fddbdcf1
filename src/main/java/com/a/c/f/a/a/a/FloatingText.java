package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** Floating text effect of the actor. */
public final class FloatingText extends CollisionListener {

    public FloatingText(BodyActor actor) {
        super(actor.getEntity());
    }
}
