package com.game.core.ui.action.widget.actor;

/** An actor that a touch in GameInputHandler's second mode activates. */
public interface ButtonActor {
    /**
     * Returns nothing, so the handler cannot tell whether the actor acted.
     */
    void activate();
}
