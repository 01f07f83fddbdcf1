package com.game.play.world.actors.states;

import com.game.core.world.actors.Actor;

/** A shared action an actor lives through: begun once, advanced each frame, stopped, and told of the actor's animation events. */
public abstract class LifeAction {
    /** An event of the actor's animation, by name. */
    public void applyTag(Actor actor, String name) {
    }

    /** The actor leaves this action. */
    public void clearTag(Actor actor) {
    }

    /**
     * Called each frame with the frame's delta. All hooks do nothing by default; one instance
     * serves every actor, so actor data belongs on the actor.
     */
    public void steerNear(Actor actor, float delta) {
    }

    /** The actor enters this action. */
    public void disableWidget(Actor actor) {
    }
}
