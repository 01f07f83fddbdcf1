/*
 * A collision listener on the fixture's body entity that keeps a reference to the fixture it was
 * built for.
 */
package com.a.c.f.a.c.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's behaviour. */
public final class AiController extends CollisionListener {
    private final Fixture fixture;

    public AiController(Fixture fixture) {
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
