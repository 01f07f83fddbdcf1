package com.game.engine.data;

/** The settings a body is set to: SHOOT runs its shooting behaviour; its animation's end puts it back to DEFAULT. */
public enum Presets {
    DEFAULT, SHOOT;

    /** The behaviour this preset stands for; DEFAULT stands for none. */
    public com.game.logic.world.units.behavior.Behavior behavior() {
        // DEFAULT gives null, so callers must check before running it; SHOOT always gives the same
        // instance.
        return this == SHOOT ? com.game.logic.world.units.behavior.states.body.actions.common.BodyBehavior.instance : null;
    }
}
