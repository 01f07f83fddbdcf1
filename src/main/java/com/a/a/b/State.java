package com.a.a.b;

/** The state of a world fixture; an interruptible state may give way to a hurt one. */
public enum State {
    /**
     * Only IDLE is interruptible; a hurt or dead fixture is not.
     */
    IDLE(true),
    HURT(false),
    DEAD(false);

    public final boolean interruptible;

    State(boolean interruptible) {
        this.interruptible = interruptible;
    }
}
