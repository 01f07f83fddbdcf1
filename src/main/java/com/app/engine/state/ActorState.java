package com.app.engine.state;

/** The states an actor is put back to when a behaviour ends. */
public enum ActorState {
    DEFAULT
}
