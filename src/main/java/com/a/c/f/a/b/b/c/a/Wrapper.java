package com.a.c.f.a.b.b.c.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.b.c.instances;

/**
 * A component of the pooled instance (its owner makes it; nothing else in the tree calls it).
 */
public final class Wrapper extends CollisionListener {
    public Wrapper(instances owner) {
        super(owner.getEntity());
    }
}
