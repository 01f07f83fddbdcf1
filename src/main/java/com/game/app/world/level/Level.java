package com.game.app.world.level;

import com.a.a.a.c.Stage;
import com.game.engine.physics.PhysicsWorld;

/** A level: the stage its objects are made in. */
public class Level extends Stage {
    /**
     * Each level builds its stage on the physics world it is given.
     */
    public Level(PhysicsWorld world) {
        super(world);
    }
}
