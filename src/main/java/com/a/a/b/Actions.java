package com.a.a.b;

/** The states an actor is put in when an event of its SMASH animation reaches it. */
public enum Actions {
    /**
     * The only value, so a switch over it has just this case.
     */
    INSTANCE_STATE
}
