package com.game.framework.types;

/** The keys a stateful entity's state is set by. */
public enum StateType {
    OPENED
}
