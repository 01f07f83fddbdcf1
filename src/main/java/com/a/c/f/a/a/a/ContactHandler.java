package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** Handles the contacts of the fixture's body for its dispatcher. */
public final class ContactHandler extends CollisionListener {
    private final Fixture fixture;

    public ContactHandler(Fixture fixture) {
        // Registers on the fixture's body entity; the fixture is kept too.
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
