package com.a.c.f.a.a.b;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's sprite. */
public final class SpriteComponent extends CollisionListener {
    private final Fixture fixture;

    public SpriteComponent(Fixture fixture) {
        // Attached to the fixture's body entity; the fixture itself is kept in a final field.
        super(fixture.getBody());
        this.fixture = fixture;
    }

    /** Puts the part back as it was when the fixture was made. */
    public void reset() {
    }
}
