package com.game.engine.core.entity;

import com.game.engine.state.EntityState;

/** An entity of the world that runs actor behaviours and is put back to a state when one ends. */
public interface Entity {
    /**
     * The only call an entity must answer: switch to the given state.
     */
    void setState(EntityState state);
}
