package com.game.engine.data;

/** The settings a body can be put back to. */
public enum Presets {
    DEFAULT, SHOOT;

    /** The behaviour this preset stands for; DEFAULT stands for none. */
    public com.game.logic.world.units.behavior.Behavior behavior() {
        return this == SHOOT ? com.game.logic.world.units.behavior.states.body.actions.common.BodyBehavior.instance : null;
    }
}
