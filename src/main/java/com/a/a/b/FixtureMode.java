package com.a.a.b;

/** How an actor is shown: SELECTED once an animation event marks it. */
public enum FixtureMode {
    /**
     * Single value; there is no constant for an actor left unmarked.
     */
    SELECTED
}
