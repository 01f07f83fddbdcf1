/*
 * A collision listener built on a fixture's entity, keeping a reference to that fixture.
 */
package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's input part. */
public final class InputComponent extends CollisionListener {
    private final Fixture fixture;

    public InputComponent(Fixture fixture) {
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
