package com.a.b.a;

import com.badlogic.gdx.math.Vector2;

/** Where two bodies touch, and the normal of their contact, in world units. */
public class Fixture {
    public final Vector2 position = new Vector2();
    public final Vector2 normal = new Vector2();
}
