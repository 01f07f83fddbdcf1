package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;

/** Attaches a fixture's parts to its body: a component of the body's entity. */
public final class BodyAttachment extends CollisionListener {
    public BodyAttachment(Entity body) {
        // Adds nothing beyond CollisionListener; the body entity is passed up unchanged.
        super(body);
    }
}
