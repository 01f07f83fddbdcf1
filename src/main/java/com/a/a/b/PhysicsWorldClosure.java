package com.a.a.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.game.engine.physics.PhysicsWorld;

/**
 * Destroys a body of the world when run, outside the world's step.
 */
final class PhysicsWorldClosure implements Runnable {
    private final PhysicsWorld world;
    private final Body body;

    PhysicsWorldClosure(PhysicsWorld world, Body body) {
        this.world = world;
        this.body = body;
    }

    @Override
    public void run() {
        // Box2D does not allow destroying a body while the world steps, so this runs outside the
        // step.
        world.getWorld().destroyBody(body);
    }
}
