package com.game.core.ui.action.widget.actor;

/** An actor that a touch in GameInputHandler's third mode reaches the body of. */
public interface PhysicsActor {
    /**
     * Returns Object; the caller casts it to the body type it expects.
     */
    Object getBody();
}
