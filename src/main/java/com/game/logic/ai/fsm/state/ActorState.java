package com.game.logic.ai.fsm.state;

import com.a.a.a.a.PhysicsComponent;

/**
 * A state of a unit's state machine. Each state is one shared instance: the unit it is set on
 * enters it, updates it each frame and leaves it when another is set.
 */
public abstract class ActorState {
    /**
     * Every hook does nothing by default, so a subclass overrides only what it needs. Since one
     * instance serves every unit, per-unit data belongs on the entity, not in fields.
     */
    public void enter(PhysicsComponent entity) {
    }

    public void update(PhysicsComponent entity, float delta) {
    }

    public void exit(PhysicsComponent entity) {
    }

    /** An animation of the entity ran to its end. */
    public void onAnimationComplete(PhysicsComponent entity, String animationName) {
    }
}
