package com.app.game.world.actors.listener;

import com.app.engine.scene.node.Fixture;

/** A shared handler of an actor: begun once, advanced each frame, stopped, and told of the actor's tagged events. */
public abstract class Dispatcher {
    /** An event of the actor's animation, by its tag. */
    public void onTagged(Fixture fixture, String tag) {
    }

    /** The actor leaves this handler. */
    public void applyFlag(Fixture fixture) {
    }

    /**
     * Called each frame while the actor is in this handler, with that frame's delta.
     */
    public void onTouch(Fixture fixture, float delta) {
    }

    /** The actor enters this handler. */
    public void onRelease(Fixture fixture) {
    }
}
