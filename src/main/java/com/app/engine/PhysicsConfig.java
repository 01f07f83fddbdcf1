package com.app.engine;

import com.badlogic.gdx.math.Vector2;

/** Settings of the physics screens' Box2D world. */
public final class PhysicsConfig {
    /** None, as the project's own world (PhysicsWorld) has by default: bodies move only as they are driven. */
    public static final Vector2 GRAVITY = new Vector2(0f, 0f);

    /**
     * Holds only constants and is never instantiated.
     */
    private PhysicsConfig() {
    }
}
