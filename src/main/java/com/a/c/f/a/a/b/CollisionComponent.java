/*
 * A collision listener built on a fixture's entity; it keeps that fixture as well.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's collision part. */
public final class CollisionComponent extends CollisionListener {
    private final Fixture fixture;

    public CollisionComponent(Fixture fixture) {
        // Fixture.getBody hands over the fixture's entity.
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
