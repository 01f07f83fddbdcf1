package com.game.engine.behavior;

import com.a.a.a.c.Stage;

/** A behaviour of an entity in its world, advanced each frame. */
public abstract class Behavior {
    protected final Stage world;

    public Behavior(Stage world) {
        // The world is fixed at creation; subclasses read it in update().
        this.world = world;
    }

    public abstract void update(float delta);
}
