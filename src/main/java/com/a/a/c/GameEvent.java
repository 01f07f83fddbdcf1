package com.a.a.c;

/** What a world fixture is told of. */
public enum GameEvent {
    /**
     * The only event; fixtures are told of health changes and nothing else.
     */
    HEALTH_CHANGED
}
