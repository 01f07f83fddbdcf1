package com.a.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.WorldManifold;

/** Where two bodies touch, and the normal of their contact, in world units. */
public class Fixture {
    public final Vector2 position = new Vector2();
    public final Vector2 normal = new Vector2();

    /** This point set from the contact's first point and its normal; returns this. */
    public final <T extends Fixture> T of(Contact contact) {
        WorldManifold manifold = contact.getWorldManifold();
        // With no points the position keeps its last value; the normal is set anyway.
        if (manifold.getNumberOfContactPoints() > 0) {
            position.set(manifold.getPoints()[0]);
        }
        normal.set(manifold.getNormal());
        // T is chosen by the caller; asking for the wrong subtype throws ClassCastException where
        // the result is assigned.
        @SuppressWarnings("unchecked") T self = (T) this;
        return self;
    }
}
