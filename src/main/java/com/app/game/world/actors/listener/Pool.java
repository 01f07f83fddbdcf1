package com.app.game.world.actors.listener;

import com.app.engine.scene.node.Fixture;

/** A shared handler of an actor: begun once, advanced each frame, stopped, and told of the actor's animation events. */
public abstract class Pool {
    /** An event of the actor's animation, by name. */
    public void applyState(Fixture fixture, String name) {
    }

    /** An event of the actor's animation, by name; a handler that names it applyState gets it there. */
    public void processEntries(Fixture fixture, String name) {
        // Forwards by default, so a subclass can override either name and still get the event.
        applyState(fixture, name);
    }

    /** The actor enters this handler; a handler that names it refreshItem gets it there. */
    public void refresh(Fixture fixture) {
        // Forwards by default, so entering reaches whichever of the two names a subclass
        // overrides.
        refreshItem(fixture);
    }

    /** The actor leaves this handler. */
    public void applyDefault(Fixture fixture) {
    }

    /**
     * Called each frame while the actor is in this handler, with that frame's delta.
     */
    public void applyFlag(Fixture fixture, float delta) {
    }

    /** The actor enters this handler. */
    public void refreshItem(Fixture fixture) {
    }
}
