/*
 * A collision listener built on the entity from Fixture.getBody, keeping the fixture as a field.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's physics part. */
public final class PhysicsComponent extends CollisionListener {
    private final Fixture fixture;

    public PhysicsComponent(Fixture fixture) {
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
