package com.game.framework.ai.fsm;

import com.game.framework.types.BodyType;
import com.game.framework.types.StateType;

/** A world object that states drive: its kind, and the state key it is set to. */
public interface StatefulEntity {
    BodyType getBodyType();

    /**
     * Takes a key, not a state; the key's state() can be null, as it is for OPENED.
     */
    void setState(StateType state);
}
