package com.app.engine;

import com.badlogic.gdx.math.Vector2;

/** Settings of the physics screens' Box2D world. */
public final class PhysicsConfig {
    /** Earth gravity in metres a second squared (the world is in metres, 100 pixels each). */
    public static final Vector2 GRAVITY = new Vector2(0f, -9.8f);

    private PhysicsConfig() {
    }
}
