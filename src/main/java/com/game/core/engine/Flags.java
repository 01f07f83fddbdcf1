package com.game.core.engine;

/** The flags an actor is set to when an animation event reaches it. */
public enum Flags {
    ACTOR_TOGGLE
}
