package com.a.b.a;

import com.badlogic.gdx.math.Vector2;

/** Settings of the game world that its entities read. */
public final class Settings {
    /**
     * One shared instance for every entity.
     */
    public static final World world = new World();

    public static final class World {
        /** The world's gravity; the physics world is made without any (see PhysicsWorld). */
        public final Vector2 gravity = new Vector2(0f, 0f);
    }
}
