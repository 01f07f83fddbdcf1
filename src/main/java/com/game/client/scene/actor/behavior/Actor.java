package com.game.client.scene.actor.behavior;

import com.game.engine.core.entity.Entity;

/** A shared behaviour of an entity: begun once, advanced each frame, stopped, and told of the entity's animation events. */
public abstract class Actor {
    /** An event of the entity's animation, by name. */
    public void setupBody(Entity entity, String name) {
    }

    /** The entity leaves this behaviour. */
    public void resetState(Entity entity) {
    }

    /**
     * The per-frame step, given the frame's delta. Like every hook here it does nothing until
     * overridden, so a subclass overrides only the hooks it uses.
     */
    public void setDensity(Entity entity, float delta) {
    }

    /** The entity enters this behaviour. */
    public void setupSensor(Entity entity) {
    }
}
