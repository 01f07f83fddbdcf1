package com.a.a.a.c;

import com.game.engine.physics.PhysicsWorld;

/**
 * The place game objects are made in: it holds their physics world. The last one made is the one
 * pooled objects are made in.
 */
public class Stage {
    public static Stage current;

    private final PhysicsWorld world;

    public Stage(PhysicsWorld world) {
        this.world = world;
        // Each new stage replaces current, so the last one made wins.
        current = this;
    }

    public final PhysicsWorld getWorld() {
        return world;
    }
}
