package com.app.game;

import com.a.a.b.FixtureMode;

/** Features that depend on how the player's actor is shown (BodyActor.getMode()). */
public final class Settings {
    private Settings() {
    }

    public enum Features {
        INSTANCE;

        /** A feature is on once the actor has a mode; an actor with none gets only the plain entries. */
        public boolean isEnabled(FixtureMode mode) {
            // Any non-null mode turns on every feature; which mode it is does not matter.
            return mode != null;
        }
    }
}
