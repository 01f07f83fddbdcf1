package com.app.game.world.actors.listener;

import com.app.engine.scene.node.Fixture;

/** A shared handler of an actor: begun once, advanced each frame, stopped, and told of the actor's animation events. */
public abstract class Handler {
    /** An event of the actor's animation, by name. */
    public void apply(Fixture fixture, String name) {
    }

    /** The actor leaves this handler. */
    public void decryptAndApply(Fixture fixture) {
    }

    /**
     * Called each frame while the actor is in this handler, with that frame's delta.
     */
    public void applyScaled(Fixture fixture, float delta) {
    }

    /** The actor enters this handler. */
    public void applyDefault(Fixture fixture) {
    }
}
