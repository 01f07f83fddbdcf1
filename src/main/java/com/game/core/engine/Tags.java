package com.game.core.engine;

/** The tags an actor is marked with when an animation event reaches it. */
public enum Tags {
    TAG
}
