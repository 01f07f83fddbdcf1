package com.app.client.ui.scene;

/** What kind of unit view an actor of the scene is. */
public enum ActorType {
    /**
     * StyledActor keeps one of these as its type, fixed at construction.
     */
    STANDARD
}
