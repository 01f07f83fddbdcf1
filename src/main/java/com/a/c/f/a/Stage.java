package com.a.c.f.a;

import com.game.engine.physics.PhysicsWorld;

/** The screen's stage that hosted actors are made in; the world stage under the name the actors use. */
public class Stage extends com.a.a.a.c.Stage {
    public Stage(PhysicsWorld world) {
        // Passes the world on to the base stage and adds no state of its own.
        super(world);
    }
}
