package com.game.engine.state;

/** The states an entity is put back to when a behaviour ends. */
public enum EntityState {
    DEFAULT
}
