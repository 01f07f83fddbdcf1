package com.a.c.f.a.b.g.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

/** The rope a fixture hangs from: its end is the fixture's anchor, and it can be grabbed within reach of it. */
public final class Rope extends CollisionListener {
    /** How far from the rope's end a point still touches it, in world units. */
    private static final float REACH = 0.5f;
    private final Fixture fixture;

    public Rope(Fixture fixture) {
        // The rope is bound to the fixture's body entity.
        super(fixture.getBody());
        this.fixture = fixture;
    }

    public float getX() {
        return fixture.getPosition().x;
    }

    public float getY() {
        return fixture.getPosition().y;
    }

    public boolean contains(Vector2 point) {
        // A new circle of radius 0.5 is built each call. With the end at (2, 3), the point (2.3,
        // 3.3) lies about 0.42 away, so it touches.
        return new Circle(getX(), getY(), REACH).contains(point);
    }
}
