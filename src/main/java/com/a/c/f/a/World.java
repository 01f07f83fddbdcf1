package com.a.c.f.a;

import com.game.engine.physics.PhysicsWorld;

/** The world stage that world fixtures are made in. */
public class World extends com.a.a.a.c.Stage {
    public World(PhysicsWorld world) {
        // Passes the world on to the base stage and adds no state of its own.
        super(world);
    }
}
