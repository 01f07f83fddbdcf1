package com.app.game;

/** The running session: when it ends (ms since the epoch; 0 = no end), the time the list panel counts down to. */
public final class GameData {
    public static final Session session = new Session();

    private GameData() {
    }

    public static final class Session {
        /**
         * 0 means no end; any other value is milliseconds since the epoch.
         */
        public long endTime;
    }
}
