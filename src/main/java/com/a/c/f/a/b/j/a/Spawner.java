package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;

/** The spawner component of a body actor's entity. */
public final class Spawner extends CollisionListener {

    public Spawner(Entity entity) {
        // Bound to the given entity at construction.
        super(entity);
    }
}
