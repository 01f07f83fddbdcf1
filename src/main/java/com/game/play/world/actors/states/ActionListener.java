package com.game.play.world.actors.states;

import com.game.core.world.actors.WorldActor;

/** A shared action of an actor: begun once, advanced each frame, stopped, and told of the actor's animation events. */
public abstract class ActionListener {
    /** An event of the actor's animation, by name. */
    public void handleEvent(WorldActor source, String name) {
    }

    /** The actor leaves this action. */
    public void toggleVisible(WorldActor source) {
    }

    /**
     * Called each frame with the frame's delta. All hooks do nothing by default; one instance
     * serves every actor, so actor data belongs on the actor.
     */
    public void applyDensity(WorldActor source, float delta) {
    }

    /** The actor enters this action. */
    public void reset(WorldActor source) {
    }
}
