package com.game.core;

/** The match being played: two sides, and the local player's place in it (no side until one is given). */
public final class Match {
    public enum Side {
        LEFT, RIGHT
    }

    /**
     * The local player exists from the start; only its side is missing.
     */
    public final Player localPlayer = new Player();

    /** A player of the match; its profile tells its side. */
    public static final class Player {
        public final Profile profile = new Profile();

        public Side getSide() {
            return profile.side;
        }
    }

    public static final class Profile {
        /**
         * Null until a side is given, so getSide returns null before then.
         */
        public Side side;
    }
}
