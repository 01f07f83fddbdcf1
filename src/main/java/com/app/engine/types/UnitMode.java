package com.app.engine.types;

/** What a unit is doing: STRIKE runs its strike behaviour, ENGAGED once the strike has run. */
public enum UnitMode {
    ENGAGED, STRIKE;

    /** The behaviour this mode stands for; ENGAGED stands for none. */
    public com.app.game.world.model.behaviors.UnitBehavior behavior() {
        // Only STRIKE maps to a behaviour; ENGAGED returns null.
        return this == STRIKE ? com.app.game.world.model.behaviors.actor.combat.melee.strike.StrikeBehavior.INSTANCE : null;
    }
}
