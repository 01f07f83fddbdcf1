package com.game.app.world.objects.states;

import com.game.framework.ai.fsm.StatefulEntity;

/** A state of a world object: applied when the object takes it, told of its animation events, left when it takes another. Each hook does nothing unless overridden. */
public abstract class BaseState {
    public void applyState(StatefulEntity entity) {
    }

    /**
     * Container passes the name of each finished body animation here.
     */
    public void release(StatefulEntity entity, String eventName) {
    }

    /**
     * Called before the entity's key and current state change.
     */
    public void setDensity(StatefulEntity entity) {
    }
}
