package com.a.a.b;

/** The listeners an actor hands its contacts to. */
public enum Listeners {
    /**
     * A switch over it needs only COLLISION and LISTENER.
     */
    COLLISION, LISTENER
}
